package edu.fenvefen.mobile.android.ui

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.listeners.CanvasResourceObserver2
import app.listeners.LoginObserver
import app.listeners.ResourceDispatchObserver
import app.listeners.ResourceObserver10
import app.listeners.LearnerProfileObserver
import app.listeners.ResourceObserver9
import app.listeners.ViewClickDispatcher
import com.urbanairship.UAirship
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.api.RetrofitClient
import edu.fenvefen.mobile.android.api.RetrofitClientAppUpdate
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.base.BaseActivity
import edu.fenvefen.mobile.android.databinding.ActivityLoginBinding
import edu.fenvefen.mobile.android.network.CanvasRefreshTokenBackgroundService
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.network.PingSsoRefreshTokenBackgroundService
import edu.fenvefen.mobile.android.repository.model.LoginResponse
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.DialogUtils
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Preferences
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.utils.Validator
import edu.fenvefen.mobile.android.viewmodel.AppVersionUpdateViewModel
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.LoginViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactoryAppVersion

/**
 * Sign-in to the mobile feed with username and password. Started by the splash (IS_AUTO_FORWARD
 * when a session is stored, IS_TIME_ERROR after a background timeout, deep-link extras) and by
 * logout. A stored session signs in again through the refresh token behind a splash look-alike
 * (splashIllusionLayout). On success the tokens and the learner profile are saved, the token
 * refresh jobs start and the home screen opens; a server version above 6.8.4 blocks sign-in
 * (update message here, UpdateVersionActivity when signed in automatically).
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    lateinit var dataBinding: ActivityLoginBinding
    lateinit var loginViewModel: LoginViewModel
    private lateinit var appVersionViewModel: AppVersionUpdateViewModel

    /** Set by the version check made while signing in automatically (ResourceDispatchObserver). */
    var isUpdateAvailable = false

    /** Set by the version check made when the form is shown (ResourceObserver10). */
    var isUpdateRequired = false

    private var isAutoForward = false
    private var isKeepMeSignedInChecked = false
    private var isPasswordVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        loginViewModel = ViewModelProvider(
            this,
            ViewModelFactory(RetrofitClient.getAPIService(), application)
        )[LoginViewModel::class.java]
        appVersionViewModel = ViewModelProvider(
            this,
            ViewModelFactoryAppVersion(RetrofitClientAppUpdate.getAPIService(), application)
        )[AppVersionUpdateViewModel::class.java]

        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        dataBinding.versionTxt.text = getString(R.string.login_version, versionName)
        dataBinding.versionTxtError.text = getString(R.string.login_version, versionName)

        dataBinding.btnLogin.setOnClickListener(this)
        dataBinding.checkboxLayout.setOnClickListener(this)
        dataBinding.showPsw.setOnClickListener(this)
        dataBinding.technicalSupport.setOnClickListener(this)
        dataBinding.technicalSupportError.setOnClickListener(this)

        isAutoForward = intent.getBooleanExtra(Constants.IS_AUTO_FORWARD, false)
        val refreshToken = CapellaKeyStore.getString(PreferenceKeys.LOGIN_PING_REFRESH_TOKEN.toString())
        if (isAutoForward && refreshToken.isNotEmpty()) {
            // Signed in before: a new token is fetched with the stored refresh token while the
            // splash look-alike stays up; CanvasResourceObserver2 falls back to a full sign-in with
            // the stored credentials when the refresh is refused.
            dataBinding.splashIllusionLayout.visibility = View.VISIBLE
            appVersionViewModel.getAppVersionUpdateAPI().observe(this, ResourceDispatchObserver(this, 5))
            loginViewModel.getRefreshToken(refreshToken).observe(this, CanvasResourceObserver2(this, 2))
        } else {
            dataBinding.splashIllusionLayout.visibility = View.GONE
            appVersionViewModel.getAppVersionUpdateAPIProd().observe(this, ResourceObserver10(this, 4))
            OmnitureTrack.trackState("login")
        }

        if (intent.getBooleanExtra(Constants.IS_TIME_ERROR, false)) {
            // The splash has already cleared the session after the background timeout; a Canvas
            // token still stored is revoked as well.
            showLoginError(getString(R.string.login_session_timeout))
            if (CapellaKeyStore.authCanvasAccessToken.isNotEmpty()) {
                ViewModelProvider(
                    this,
                    ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
                )[CanvasViewModel::class.java].performCanvasLogoutAPI(
                    CapellaKeyStore.authCanvasAccessToken, "1"
                ).observe(this, ResourceObserver9(this, 2))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnLogin -> attemptLogin()
            R.id.checkboxLayout -> {
                isKeepMeSignedInChecked = !isKeepMeSignedInChecked
                dataBinding.checkBoxImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        if (isKeepMeSignedInChecked) R.drawable.ic_check_box_checked else R.drawable.ic_check_box_unchecked
                    )
                )
            }
            R.id.showPsw -> {
                isPasswordVisible = !isPasswordVisible
                dataBinding.txtPassword.transformationMethod =
                    if (isPasswordVisible) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                dataBinding.txtPassword.setSelection(dataBinding.txtPassword.text?.length ?: 0)
            }
            R.id.technicalSupport, R.id.technicalSupportError ->
                startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(NetworkConstants.TECHNICAL_SUPPORT)))
        }
    }

    /** Both fields must be filled; then the mobile-feed login runs. */
    private fun attemptLogin() {
        val userName = dataBinding.txtEmail.text.toString().trim()
        val password = dataBinding.txtPassword.text.toString()
        if (!Validator.checkEmptyString(userName) || !Validator.checkEmptyString(password)) {
            DialogUtils.onLoginErrorDialog(
                this,
                getString(R.string.login_error_header),
                getString(R.string.login_empty_fields)
            )
            return
        }
        hideKeyboard()
        dataBinding.errorLayout.visibility = View.GONE
        OmnitureTrack.trackAction("login:submit")
        setUpLoginAPIViewModel(userName, password, NetworkConstants.PING_SSO ?: "")
    }

    fun setUpLoginAPIViewModel(userName: String, password: String, authType: String) {
        loginViewModel.getLoginAPI(userName, password, authType)
            .observe(this, LoginObserver(this, userName, password))
    }

    /** The login answer: errorData means refused, otherwise the session is set up. */
    fun onLoginSuccess(response: LoginResponse?, userName: String, password: String) {
        if (response?.errorData == null && response?.authData != null) {
            OmnitureTrack.trackAction("login:successful")
            handleLoginSuccess(response, userName, password)
        } else {
            dataBinding.splashIllusionLayout.visibility = View.GONE
            OmnitureTrack.trackAction("login:unsuccessful:$response")
            showLoginError(response?.errorData?.message)
        }
    }

    /**
     * Saves the session (tokens, employee id, credentials for the background re-login), starts the
     * token refresh jobs and loads the learner profile, after which onProfileRequestFinished moves
     * on.
     */
    fun handleLoginSuccess(loginResponse: LoginResponse, userName: String, password: String) {
        val authData = loginResponse.authData
        val token = authData?.token
        if (token != null) {
            CapellaKeyStore.saveEncryptedData(token, PreferenceKeys.AUTH_TOKEN)
            CapellaKeyStore.saveEncryptedData(token, PreferenceKeys.AUTH_PING_TOKEN)
        }
        if (authData?.refreshToken != null) {
            CapellaKeyStore.saveEncryptedData(authData.refreshToken, PreferenceKeys.LOGIN_PING_REFRESH_TOKEN)
        }
        if (authData?.employeeId?.value != null) {
            CapellaKeyStore.saveEncryptedData(authData.employeeId?.value, PreferenceKeys.USER_ID)
            // The Airship named user is the employee id, as the named-user reads expect.
            authData.employeeId?.value?.let { UAirship.shared().contact.identify(it) }
        }
        CapellaKeyStore.saveEncryptedData(userName, PreferenceKeys.USER_NAME)
        CapellaKeyStore.saveEncryptedData(password, PreferenceKeys.PASSWORD)
        Preferences.addBoolean(PreferenceKeys.LOGIN_STATUS, true)

        startTokenRefreshJobs()

        loginViewModel.getLearnerProfileAPI(
            CapellaKeyStore.getAuthToken() ?: "",
            CapellaKeyStore.getUserId() ?: "",
            NetworkConstants.PING_SSO ?: ""
        ).observe(this, LearnerProfileObserver(this, 1))
    }

    /**
     * Both token refresh jobs (mobile-feed re-login and Canvas refresh) run once signed in. They
     * reschedule themselves under their own job ids (124 Canvas, 123 mobile-feed), so both stay pending.
     */
    private fun startTokenRefreshJobs() {
        CanvasRefreshTokenBackgroundService.IS_JOB_STARTED = true
        PingSsoRefreshTokenBackgroundService.IS_JOB_STARTED = true
        val jobScheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(
            JobInfo.Builder(124, ComponentName(packageName, CanvasRefreshTokenBackgroundService::class.java.name))
                .setMinimumLatency((1000 * 60 * 45).toLong())
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        )
        jobScheduler.schedule(
            JobInfo.Builder(123, ComponentName(packageName, PingSsoRefreshTokenBackgroundService::class.java.name))
                .setMinimumLatency(6000000)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
        )
    }

    /**
     * The learner profile request ended (saved or failed): on to the home screen, or to the update
     * screen when the version check asked for an update.
     */
    fun onProfileRequestFinished() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (isUpdateAvailable || isUpdateRequired) {
            startActivity(Intent(this, UpdateVersionActivity::class.java))
            finish()
            return
        }
        val home = Intent(this, CampusActivity::class.java)
        if (intent.getBooleanExtra(Constants.IS_DEEP_LINK, false)) {
            home.putExtra(Constants.IS_DEEP_LINK, true)
            home.putExtra(Constants.DEEP_LINK_TYPE, intent.getStringExtra(Constants.DEEP_LINK_TYPE))
            home.putExtra(Constants.DEEP_LINK_DATA, intent.getSerializableExtra(Constants.DEEP_LINK_DATA))
            home.putExtra(Constants.CANVAS_COURSE_ID, intent.getStringExtra(Constants.CANVAS_COURSE_ID))
        }
        if (isKeepMeSignedInChecked) {
            // The stay-signed-in question opens above the home screen.
            startActivities(arrayOf(home, Intent(this, KeepMeSignedInActivity::class.java)))
        } else {
            startActivity(home)
        }
        finish()
    }

    /** Shows [message] (or a general sign-in failure) in the error area above the form. */
    fun showLoginError(message: String?) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        dataBinding.errorLayout.visibility = View.VISIBLE
        dataBinding.errorMessage.text = message ?: getString(R.string.login_failed)
        Util.announceAda(dataBinding.errorMessage.text.toString(), this)
    }

    fun showProgressBar() {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        Util.hideSoftKeyboard(this)
    }

    /** The form can be used only while no update is required. */
    fun setClickableUIs() {
        val enabled = !(isUpdateAvailable || isUpdateRequired)
        dataBinding.txtEmail.isEnabled = enabled
        dataBinding.txtPassword.isEnabled = enabled
        dataBinding.btnLogin.isEnabled = enabled
        dataBinding.checkboxLayout.isEnabled = enabled
        dataBinding.showPsw.isEnabled = enabled
    }

    /** Turns the error area into the update notice: a tap opens the store. */
    fun updateErrorLayout() {
        dataBinding.errorLayout.setOnClickListener(ViewClickDispatcher(this, 5))
        dataBinding.bottomLayout.visibility = View.GONE
        dataBinding.bottomLayoutError.visibility = View.VISIBLE
        setClickableUIs()
    }

    companion object
}
