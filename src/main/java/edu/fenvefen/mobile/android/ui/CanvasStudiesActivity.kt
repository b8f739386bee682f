package edu.fenvefen.mobile.android.ui

import android.os.Bundle
import android.view.View

import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.databinding.ActivityCanvasStudyBinding
import edu.fenvefen.mobile.android.utils.Constants

/**
 * The course's Studies screen, which the study pages screen returns to from its toolbar header.
 * It is started with the Canvas token, the course id and the course title, and shows the Studies
 * title over the course title; its back button closes it.
 */
class CanvasStudiesActivity : MenuActivity() {
    lateinit var dataStudiesBinding: ActivityCanvasStudyBinding
    var canvasAuthToken: String? = null
    var courseId: String? = null
    var courseTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataStudiesBinding = putContentView(R.layout.activity_canvas_study, true)
        canvasAuthToken = intent.extras?.getString(Constants.CANVAS_AUTH_TOKEN)
        courseId = intent.getStringExtra(Constants.COURSE_ID) ?: ""
        courseTitle = intent.extras?.getString("CourseTitle") ?: ""

        dataStudiesBinding.toolbar.genericTitleTxt.text = getString(R.string.studies)
        dataStudiesBinding.toolbar.courseTitleTxt.text = courseTitle
        dataStudiesBinding.toolbar.backHeaderTxt.text = getString(R.string.back)
        dataStudiesBinding.toolbar.backButtonLayout.setOnClickListener { finish() }
        dataStudiesBinding.noInfoTxt.visibility = View.GONE
        dataStudiesBinding.centerProgressBarStudy.root.visibility = View.GONE
    }
}
