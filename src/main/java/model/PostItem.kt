package model

/** A post of a category; video is a YouTube video id, empty when the post has none. */
data class PostItem(
    val id: Int,
    val title: String?,
    val image: String?,
    val note: String?,
    val content: String?,
    val video: String?
)
