package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Base64
import edu.fenvefen.mobile.android.interfaces.AppClient
import edu.fenvefen.mobile.android.network.NetworkHandler
import edu.fenvefen.mobile.android.network.RestClient
import edu.fenvefen.mobile.android.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Looks up an Airship named user.
 * **/
class GetNamedUserService {

    @JvmField
    var completionCallback: ((JSONObject?, String?) -> Unit)? = null

    fun basicAuthValue(): String {
        val auth = "<AIRSHIP_APP_KEY>:<AIRSHIP_APP_SECRET>"
        val encedAuth = Base64.encodeToString(auth.toByteArray(), Base64.DEFAULT)
        return "Basic $encedAuth"
    }

    /**
     * Requests the Airship named user for [employeeId] and traces the result.
     * On success, [completion] is called with the response as JSON and a null message; on failure,
     * with a null object and an error message.
     *
     * @param application Instance of Application
     * @param context Instance of Context
     * @param employeeId Instance of String
     * @param completion Instance of ((JSONObject?,String?)->Unit)
     * **/
    @SuppressLint("CheckResult")
    fun getNamedUserDetails(application: Application, context: Context,employeeId: String, completion: (JSONObject?, String?) -> Unit) {

        this.completionCallback = completion

        // The header comes from NetworkHandler, not from basicAuthValue in this class.
        val autherization: String = NetworkHandler.airshipAuthorizationHeader

        val api = RestClient.createServiceTagAirship(AppClient::class.java)
        // The request runs on the IO scheduler and both handlers run on the main thread, so
        // completion may touch UI.
        api.airshipNamedUser(autherization,employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Util.trace("PushPreferenceTags:", it.toString())
                            completion(JSONObject(Gson().toJson(it)), null)
                        },
                        { error ->
                            completion?.let {
                                // A failure always reports a null object with this fixed message;
                                // the error detail is only traced.
                                it(null, "Failed to get named user details!")
                            }
                            error.printStackTrace()
                            Util.trace("Airship tag issue:" + error.toString())
                        }
                )
    }

}
