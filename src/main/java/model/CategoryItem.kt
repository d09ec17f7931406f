package model

/** A category of posts, as read from the data file. */
data class CategoryItem(val id: Int, val title: String?, val image: String?, val note: String?)
