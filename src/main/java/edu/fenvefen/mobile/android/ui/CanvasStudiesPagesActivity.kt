/*
 * Lists a course's study pages from the Canvas API, sorted by title, and opens the HTML content of
 * a chosen page. onCreate reads the token, course id and title from the launching intent.
 * loadPages then observes the list request and passes each result to ResourceObserver12. showPages
 * builds a fresh adapter whose item clicks call getPagesContent, which observes the content
 * request through ResourceObserver8. Both requests use the same activity-scoped view model,
 * bearerAuthToken and courseId, so these must be set before either request runs.
 */
package edu.fenvefen.mobile.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.listeners.ResourceObserver12
import app.listeners.ResourceObserver8

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.adapters.PagesCanvasAdapter
import edu.fenvefen.mobile.android.api.RetrofitClientCanvasLMS
import edu.fenvefen.mobile.android.databinding.ActivityCanvasStudyBinding
import edu.fenvefen.mobile.android.repository.model.StudiesPagesCanvasBean
import edu.fenvefen.mobile.android.utils.Constants
import edu.fenvefen.mobile.android.utils.Status
import edu.fenvefen.mobile.android.viewmodel.StudiesViewModelCanvasLMS
import edu.fenvefen.mobile.android.viewmodel.ViewModelFactory

import app.listeners.StudyPageTitleComparator

open class CanvasStudiesPagesActivity : MenuActivity() {
    lateinit var dataStudiesBinding: ActivityCanvasStudyBinding
    /**
     * Stays null until the first list arrives. Every showPages call replaces it with a new
     * adapter.
     */
    var pagesListAdapter: PagesCanvasAdapter? = null

    /**
     * Both loadPages and getPagesContent reassign this field. ViewModelProvider returns the same
     * instance for this activity each time, so both requests go through one view model.
     */
    lateinit var pagesListViewModel: StudiesViewModelCanvasLMS

    var canvasAuthToken: String? = null
    var bearerAuthToken: String? = null

    /**
     * Set in onCreate. A missing extra becomes an empty string, so courseId!! does not throw once
     * onCreate has run.
     */
    var courseId: String? = null
    var courseTitle: String? = null

    /**
     * Overriding onCreate method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataStudiesBinding =
            putContentView(R.layout.activity_canvas_study, true) as ActivityCanvasStudyBinding

        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        bearerAuthToken = "Bearer $canvasAuthToken"

        // extras!! requires the launching intent to carry extras. A missing title falls back to an
        // empty string.
        courseTitle = intent.extras!!.getString("CourseTitle") ?: ""
        dataStudiesBinding.toolbar.genericTitleTxt.text = getString(R.string.studies)
        dataStudiesBinding.toolbar.courseTitleTxt.text = courseTitle
        dataStudiesBinding.toolbar.backHeaderTxt.text = getString(R.string.studies)
        // The header back button starts the course's study pages again with the token, course id
        // and title. Finishing afterwards keeps this screen from staying on the back stack.
        dataStudiesBinding.toolbar.backHeaderTxt.setOnClickListener {
            val intent = Intent(applicationContext, CanvasStudiesPagesActivity::class.java)
            intent.putExtra(Constants.CANVAS_AUTH_TOKEN, canvasAuthToken)
            intent.putExtra(Constants.COURSE_ID, courseId)
            intent.putExtra("CourseTitle", courseTitle)
            startActivity(intent)
            finish()
        }
        dataStudiesBinding.noInfoTxt.visibility = View.GONE

        // This must come before loadPages on the next line, which dereferences courseId with !!.
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        loadPages()

        val color = ContextCompat.getColor(this, R.color.checkBoxColor)
        dataStudiesBinding.studiesSwipeLayout.setColorSchemeColors(color)
        // A pull hides the list. The next emission seen by loadPages' observer shows the list
        // again and stops the spinner.
        dataStudiesBinding.studiesSwipeLayout.setOnRefreshListener {
            dataStudiesBinding.studiesListView.visibility = View.GONE
            loadPages()
        }
    }

    /**
     * Function to load template of pages data
     * @param pagesBean for bean in pages data class
     */
    fun showPages(pagesBean: StudiesPagesCanvasBean?) {
        // Sorts the bean in place before the adapter receives it. A null argument throws here.
        pagesBean!!.sortWith(StudyPageTitleComparator)
        // An empty list shows the no-info text, and an empty adapter is still installed.
        dataStudiesBinding.noInfoTxt.visibility = if (pagesBean.isEmpty()) {
            View.VISIBLE

        } else {
            View.GONE
        }
        pagesListAdapter =
            PagesCanvasAdapter(
                this@CanvasStudiesPagesActivity,
                pagesBean,
                object : PagesCanvasAdapter.PagesItemListener {
                    override fun onItemClicked(pagesItem: StudiesPagesCanvasBean.StudiesPagesCanvasBeanItem) {
                        // Only the clicked item's url is passed on. The token and course id come
                        // from the activity's fields.
                        getPagesContent(pagesItem.url)
                    }
                })
        dataStudiesBinding.studiesListView.adapter = pagesListAdapter
    }

    /** Fetches the HTML content of the selected page and opens it **/
    private fun getPagesContent(pageUrl: String?) {
        pagesListViewModel =
            ViewModelProvider(
                this@CanvasStudiesPagesActivity,
                ViewModelFactory(
                    RetrofitClientCanvasLMS.getAPIService(),
                    application
                )
            )[StudiesViewModelCanvasLMS::class.java]
        // Each of the three !! throws NullPointerException if its value is null, for example a
        // page item without a url.
        pagesListViewModel.getPagesHtmlContent(
            bearerAuthToken!!,
            courseId!!,
            pageUrl!!
        ).observe(
            this@CanvasStudiesPagesActivity,
            // Any kind outside 0 to 5 is this screen's branch: it opens the page's HTML body in
            // CanvasWebViewDetailActivity.
            ResourceObserver8(
                this@CanvasStudiesPagesActivity,
                PAGE_CONTENT
            )
        )
    }

    /** Function to load data to fetch pages data**/
    fun loadPages() {
        val linearLayoutManager = LinearLayoutManager(this)

        dataStudiesBinding.studiesListView.layoutManager = linearLayoutManager

        pagesListViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    RetrofitClientCanvasLMS.getAPIService(),
                    application
                )
            )[StudiesViewModelCanvasLMS::class.java]

        pagesListViewModel.getPagesListAPI(
            bearerAuthToken!!,
            courseId!!,
            "100"
        ).observe(this@CanvasStudiesPagesActivity) { pages ->
            dataStudiesBinding.studiesListView.visibility = View.VISIBLE
            dataStudiesBinding.studiesSwipeLayout.visibility = View.VISIBLE
            // The spinner keeps turning while the status is LOADING. It stops on any other status,
            // such as a success or an error.
            if (pages.status != Status.LOADING) dataStudiesBinding.studiesSwipeLayout.isRefreshing = false
            // Any kind other than 0 and 1 is this screen's branch, which hands the list to
            // showPages.
            ResourceObserver12(
                this@CanvasStudiesPagesActivity,
                PAGES_LIST
            ).onChanged(pages)
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate, so coming back from
     * a page's content refetches the list.
     */
    override fun onResume() {
        super.onResume()
        loadPages()
    }

    /**
     * Plain back closes this screen only. Unlike the header button, it does not start the study
     * pages again.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * These kind codes are handed to the shared observers to select this screen's branch.
     */
    companion object {
        private const val PAGES_LIST = 2
        private const val PAGE_CONTENT = 6
    }

}
