package model

/** An app of the other apps list; its package name is its identity. */
data class AppItem(
    val title: String?,
    val description: String?,
    val image: String?,
    val packageName: String?,
    val denyCountry: String?
) {
    /**
     * Null whenever packageName is null.
     */
    val id: String? get() = packageName
}
