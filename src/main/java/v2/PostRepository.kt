/*
 * Loads the bundled data.json once, on first use, and builds categories and their posts from it.
 * Each call maps the JSON again, so every call returns new lists.
 */
package v2

import android.app.Application
import model.CategoryItem
import model.PostItem
import org.json.JSONArray
import org.json.JSONObject

/** Reads the categories and their posts from the data file shipped in the assets. */
class PostRepository(private val application: Application) {

    private val data: JSONArray by lazy {
        // The file is opened and read in full on the calling thread at first access; a missing
        // file or malformed JSON throws at that point.
        JSONArray(application.assets.open("data.json").bufferedReader().use { it.readText() })
    }

    /**
     * id and title are required and throw if absent. A missing image or note becomes an empty
     * string through optString.
     */
    val categories: List<CategoryItem>
        get() = (0 until data.length()).map { i ->
            val json = data.getJSONObject(i)
            CategoryItem(json.getInt("id"), json.getString("title"), json.optString("image"), json.optString("note"))
        }

    fun getPostsOf(category: CategoryItem): List<PostItem> {
        // Matches the category by id alone. An unknown id, or a category without a posts array,
        // gives an empty list.
        val json = (0 until data.length()).map { data.getJSONObject(it) }
            .firstOrNull { it.getInt("id") == category.id } ?: return emptyList()
        val posts = json.optJSONArray("posts") ?: return emptyList()
        return (0 until posts.length()).map { i ->
            val post: JSONObject = posts.getJSONObject(i)
            PostItem(
                post.getInt("id"), post.getString("title"), post.optString("image"),
                post.optString("note"), post.optString("content"), post.optString("video")
            )
        }
    }
}
