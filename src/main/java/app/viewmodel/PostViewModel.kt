/*
 * Holds category and post selection state for the UI. Categories are loaded from PostRepository on
 * a background thread at construction, and posts are looked up whenever a category is selected.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CategoryItem as Category
import model.PostItem as Post
import v2.PostRepository

class PostViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: PostRepository = PostRepository(application)

    private val job: Job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        // The categories field is declared below this block. It is initialised before the launched
        // body reads it because Dispatchers.Main dispatches the coroutine instead of running it in
        // place.
        scope.launch { loadCategories() }
    }

    private val selectedCategory: MutableLiveData<Category?> = MutableLiveData()
    private val selectedPost: MutableLiveData<Post?> = MutableLiveData()
    private val categories: MutableLiveData<List<Category>?> = MutableLiveData()
    private val posts: MutableLiveData<List<Post>?> = MutableLiveData()

    private suspend fun loadCategories() {
        // The assignment runs on the main thread, while listCategories reads the repository on IO.
        categories.value = listCategories()
    }

    private suspend fun listCategories(): List<Category> {
        return withContext(Dispatchers.IO) {
            repository.categories
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun getSelectedCategory(): LiveData<Category?> { return selectedCategory }

    fun getCategories(): LiveData<List<Category>?> { return categories }

    fun getPosts(): LiveData<List<Post>?> { return posts }

    fun getSelectedPost(): LiveData<Post?> { return selectedPost }

    fun selectCategory(category: Category) {
        selectedCategory.value = category
        // Posts are fetched on the calling thread. selectedCategory is updated first, so its
        // observers run before posts changes.
        posts.value = repository.getPostsOf(category)
    }

    fun selectPost(post: Post) {
        selectedPost.value = post
    }
}
