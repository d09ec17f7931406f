/*
 * Loads a JSON list of apps over the network, filters it, and exposes it as LiveData alongside the
 * selected app, a click counter and an update flag. Construction launches listApp, which calls
 * fetchApps to enqueue a request. Volley then hands the array to parseApps or the error to
 * onFetchError, and either one sets appsList. Observers see null when the request fails, the JSON
 * cannot be read, or no entry passes the filter. The remaining members are plain getters and
 * setters driven by the UI.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.bolum.belle_sebastien.R
import com.quavenor.bolum.belle_sebastien.application.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import model.AppItem as App

class MainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A SupervisorJob keeps one failed child from cancelling the whole scope, and cancelling it in
     * onCleared stops any coroutine still running.
     */
    private val job: Job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val selectedApp: MutableLiveData<App?> = MutableLiveData()

    private val appsList: MutableLiveData<List<App?>?> = MutableLiveData()

    private val clicks: MutableLiveData<Int?> = MutableLiveData()

    private val updateAvailable: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Runs once per ViewModel instance, so the list is fetched when the ViewModel is first
        // created and not again when a configuration change reuses it.
        scope.launch { listApp() }
    }

    private fun fetchApps() {
        val telephonyManager = getApplication<Application>().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Read once, before the request is sent, and captured by the success listener for the
        // country filter in parseApps.
        val networkCountryIso = telephonyManager.networkCountryIso

        val url = getApplication<Application>().resources.getString(R.string.url_apps_json)
        val jsonArrayRequest = JsonArrayRequest(
            url,
            { response -> parseApps(networkCountryIso, response) },
            { e -> onFetchError(e) }
        )

        // Add the request to the RequestQueue.
        MainApplication.getInstance()?.addToRequestQueue(jsonArrayRequest)
    }

    private fun parseApps(networkCountryIso: String, response: JSONArray) {
        val appsList = mutableListOf<App?>()
        try {
            val len = response.length()
            if (len > 0) {
                for (i in 0 until len) {
                    val jsonObject = response[i] as JSONObject

                    val app = App(
                        jsonObject.optString("title"),
                        jsonObject.optString("description"),
                        jsonObject.optString("image"),
                        jsonObject.optString("package"),
                        jsonObject.optString("deny_country")
                    )

                    // An entry is kept only if its title, description, package and image are all
                    // non-empty and its package is not this app's own.
                    if (!TextUtils.isEmpty(app.title) &&
                        !TextUtils.isEmpty(app.description) &&
                        !TextUtils.isEmpty(app.packageName) &&
                        !TextUtils.isEmpty(app.image) &&
                        getApplication<Application>().applicationContext.packageName != app.packageName) {

                        // Skip apps denied in the current network country
                        if (!TextUtils.isEmpty(networkCountryIso) && !TextUtils.isEmpty(app.denyCountry)) {
                            // This is a substring test on the raw deny string. With denyCountry
                            // "us,gb" and a network country of "gb", the app is dropped. If either
                            // value is empty, the app is kept by the else branch.
                            if (!app.denyCountry?.contains(networkCountryIso)!!) {
                                appsList.add(app)
                            }
                        } else {
                            appsList.add(app)
                        }
                    }
                }
            }

            // An empty result is published as null, the same value used for failures.
            if (appsList.size > 0) {
                this.appsList.value = appsList
            } else {
                this.appsList.value = null
            }
        } catch (e: JSONException) {
            this.appsList.value = null
        }
    }

    private fun onFetchError(e: VolleyError?) {
        this.appsList.value = null
    }

    private suspend fun listApp() {
        withContext(Dispatchers.IO) {
            fetchApps()
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun getSelectedApp(): LiveData<App?> { return selectedApp }

    fun getClicks(): LiveData<Int?> { return clicks }

    fun getApps(): LiveData<List<App?>?> { return appsList }

    fun getUpdateAvailable(): LiveData<Boolean> { return updateAvailable }

    fun selectApp(app: App) {
        selectedApp.value = app
    }

    fun incrementClicks() {
        var clicksVal = clicks.value
        if (clicksVal == null) {
            // The first call starts from the resource value, so if the resource holds 3 the
            // counter becomes 4.
            clicksVal = getApplication<Application>().resources.getInteger(R.integer.admob_init_clicks_interstitial)
        }
        clicksVal++
        clicks.value = clicksVal
    }

    fun setUpdateAvailable(updateAvailable: Boolean) {
        this.updateAvailable.value = updateAvailable
    }
}
