/*
 * Shows the users of one course and opens a classmate's profile on tap. onCreate reads the course
 * and token from the intent, falling back to the stored Canvas token, then sets up the toolbar,
 * the hidden states and pull-to-refresh. It requests the list only when the device is online and
 * shows the network layout otherwise. loadClassmates observes the classmates request through
 * ActivityResourceObserver6. populateClassmatesList copies a list into classmates and installs a
 * new adapter over it, and showDialog and dismissDialog switch the centered progress bar.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ActivityResourceObserver6
import app.listeners.ViewActionClickListener
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.TabRefreshAndMessageListener
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.CanvasClassmatesListAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasClassmatesBinding
import edu.fenvefen.mobile.android.network.NetworkConstants
import edu.fenvefen.mobile.android.repository.model.CanvasClassmatesBean
import edu.fenvefen.mobile.android.utils.CapellaKeyStore
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.OmnitureTrack
import edu.fenvefen.mobile.android.utils.Util
import edu.fenvefen.mobile.android.viewmodel.CanvasViewModel
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

/**
 * The people of a course (course home "People"): the course users with their pictures, the
 * signed-in user left out (ActivityResourceObserver6 kind 1). A tap opens the classmate's profile.
 */
class CanvasClassmatesActivity : MenuActivity(), CanvasClassmatesListAdapter.MatesItemListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var dataBingClassMates: ActivityCanvasClassmatesBinding
    lateinit var canvasViewModel: CanvasViewModel
    var courseId = ""
    var courseTitle = ""
    /**
     * This holds the raw token; loadClassmates adds "Bearer " on each request.
     */
    var canvasAuthToken = ""

    /** The classmates of the last answer (ActivityResourceObserver6). */
    var classmatesList = ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>()

    /** The classmates the list shows. */
    var classmates = ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>()
    var classmatesAdapter: CanvasClassmatesListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBingClassMates = putContentView(R.layout.activity_canvas_classmates, true)
        canvasViewModel = ViewModelProvider(
            this, ViewModelFactory(RetrofitClientCanvasLMS.getAPIService(), application)
        )[CanvasViewModel::class.java]
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.getStringExtra(Constants.COURSE_TITLE) ?: ""
        // Only a missing extra falls back to the key store; an empty string is kept as it is.
        canvasAuthToken = intent.getStringExtra(Constants.CANVAS_AUTH_TOKEN) ?: CapellaKeyStore.authCanvasAccessToken

        dataBingClassMates.classMateToolbar.genericTitleTxt.text = getString(R.string.classmates)
        dataBingClassMates.classMateToolbar.courseTitleTxt.text = courseTitle
        dataBingClassMates.classMateToolbar.backHeaderTxt.text = getString(R.string.course_menu)
        dataBingClassMates.classMateToolbar.backButtonLayout.setOnClickListener(ViewActionClickListener(this, 0))
        dataBingClassMates.classMateToolbar.backHeaderTxt.setOnClickListener(ClickDispatcher(this, 1))
        // All three states start hidden, and the code below then reveals either the network layout
        // or, through the request, the list.
        dataBingClassMates.noClassmatesLayout.visibility = View.GONE
        dataBingClassMates.networkLayout.root.visibility = View.GONE
        dataBingClassMates.centerProgressBarClassmatesList.root.visibility = View.GONE
        dataBingClassMates.classmatesListView.layoutManager = LinearLayoutManager(this)
        // Pull-to-refresh is wired to TabRefreshAndMessageListener with this activity and index 1.
        dataBingClassMates.classMateListSwipeToRefresh.setOnRefreshListener(TabRefreshAndMessageListener(this, 1))
        OmnitureTrack.trackState("canvas:classmates")

        // Starting offline sends no request and leaves the list empty.
        if (Util.isInternetOn(this)) {
            loadClassmates()
        } else {
            dataBingClassMates.networkLayout.root.visibility = View.VISIBLE
        }
    }

    fun loadClassmates() {
        // The header is rebuilt from the raw token on every call.
        canvasViewModel.getClassmatesListAPI("Bearer $canvasAuthToken", courseId)
            .observe(this, ActivityResourceObserver6(this, 1))
    }

    fun populateClassmatesList(list: ArrayList<CanvasClassmatesBean.ClassmatesItemListCanvas>) {
        // Because it clears first, passing classmates itself would empty the list before the copy.
        // Callers must pass another list, and later changes to that list do not reach the adapter.
        classmates.clear()
        classmates.addAll(list)
        // An empty result shows the no-classmates layout over an empty list rather than hiding the
        // list.
        dataBingClassMates.noClassmatesLayout.visibility = if (classmates.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter replaces the old one on each call instead of notifying it.
        classmatesAdapter = CanvasClassmatesListAdapter(this, classmates, this)
        dataBingClassMates.classmatesListView.adapter = classmatesAdapter
    }

    override fun onItemClicked(value: CanvasClassmatesBean.ClassmatesItemListCanvas?) {
        // A null item is ignored.
        val mate = value ?: return
        val detail = Intent(this, ClassmateDetailActivity::class.java)
        detail.putExtra(NetworkConstants.EMP_ID, mate.sisUserId)
        // The same sisUserId is sent as the employee id and is appended to PROFILE_BASE_URL to
        // form the picture URL.
        detail.putExtra(NetworkConstants.PROFILE_IMAGE_URL, Constants.PROFILE_BASE_URL + mate.sisUserId)
        detail.putExtra(Constants.COURSE_ID, courseId)
        detail.putExtra(Constants.COURSE_TYPE, "Canvas")
        detail.putExtra(Constants.TITLE, getString(R.string.classmate))
        detail.putExtra(ClassmateDetailActivity.CLASSMATE_NAME, mate.name)
        startActivity(detail)
    }

    override fun showDialog() {
        dataBingClassMates.centerProgressBarClassmatesList.root.visibility = View.VISIBLE
    }

    override fun dismissDialog() {
        dataBingClassMates.centerProgressBarClassmatesList.root.visibility = View.GONE
    }
}
