package app.listeners

import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.mindorks.framework.mvvm.utils.Resource

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.LearnerInformationBean
import edu.fenvefen.mobile.android.ui.CampusActivity
import edu.fenvefen.mobile.android.ui.CanvasDiscussionPostMoreEntriesRepliesActivity
import edu.fenvefen.mobile.android.ui.MenuActivity
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.PreferenceKeys
import edu.fenvefen.mobile.android.utils.Status

import retrofit2.Response

// kind selects which activity the target is and how the resource is handled
class ActivityResourceObserver(val target: MenuActivity, val kind: Int) : Observer<Any?> {
    /**
     * Kind 0 expects a CampusActivity receiving Resource<LearnerInformationBean>. Any other kind
     * expects the discussion activity, and a mismatch throws ClassCastException.
     */
    override fun onChanged(resource: Any?) {
        when (this.kind) {
            0 -> {
                val campusActivity = this.target as CampusActivity
                // Generics are erased, so this cast checks only Resource. A null resource throws
                // here, unlike in the other branch.
                resource as Resource<LearnerInformationBean>
                val data = resource.data
                when (resource.status) {
                    Status.LOADING -> campusActivity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.VISIBLE
                    Status.SUCCESS -> {
                        campusActivity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.GONE
                        // The bean's toString form is stored encrypted under LEARNER_PROFILE.
                        CapellaKeyStore.saveEncryptedData(data.toString(), PreferenceKeys.LEARNER_PROFILE)
                        // userName stays "" and USER_FIRST_NAME is left unchanged when there is no
                        // profile.
                        var userName = ""
                        if (data!!.profileLearnerData?.profile != null) {
                            // If a profile exists, firstName must be non-null; the !! throws
                            // otherwise.
                            userName = data.profileLearnerData?.profile?.firstName!!
                            CapellaKeyStore.saveEncryptedData(userName, PreferenceKeys.USER_FIRST_NAME)
                        }
                        var userId: String? = null
                        if (data.authData?.employeeId != null) {
                            userId = data.authData?.employeeId?.value
                        }

                        val userRole = CapellaKeyStore.getUserType()
                        // A missing role is passed on as an empty string.
                        campusActivity.updateMenuUserTitle(userName, userId, userRole ?: "")
                    }

                    Status.ERROR -> {
                        campusActivity.findViewById<ProgressBar>(R.id.progress_bar_campusnews).visibility = View.GONE
                    }

                    else -> {}
                }
            }

            else -> {
                val discussionActivity = this.target as CanvasDiscussionPostMoreEntriesRepliesActivity
                // A null resource is skipped in this branch.
                val result = resource as Resource<*>?
                if (result != null) {
                    when (result.status) {
                        Status.LOADING -> {
                            discussionActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.VISIBLE
                        }

                        Status.SUCCESS -> {
                            try {
                                // The progress bar is hidden first, so it goes away even if later
                                // steps throw.
                                discussionActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                                val data = result.data as Response<*>?
                                try {
                                    discussionActivity.onReadStatusUpdated()}catch (e : Throwable) {
                                        e.printStackTrace()
                                    }
                                Log.d("LMS Discussion post Read Status Response:", data.toString())
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }

                        Status.ERROR -> {
                            discussionActivity.dataBindingDiscussionPost.centerProgressBarDiscussionPostDetail.root.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }
        }
    }

}
