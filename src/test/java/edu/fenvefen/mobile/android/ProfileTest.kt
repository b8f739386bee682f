package edu.fenvefen.mobile.android

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers

/** People's pictures: loaded from the mobile-feed picture address that the capella.server setting points here. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var servers: StubServers

    @Before
    fun startServers() {
        servers = StubServers.start()
    }

    @After
    fun stopServers() {
        servers.stop()
    }

    @Test
    fun theCourseListShowsTheInstructorsPicture() {
        val courses = AppDriver.openCourses(AppDriver.signIn("learner1"))
        val list = courses.currentCourseTab.requireView().findViewById<RecyclerView>(R.id.currentCourseListView)
        assertTrue(AppDriver.waitUntil {
            val row = list.findViewHolderForAdapterPosition(0)?.itemView
            row?.findViewById<TextView>(R.id.instructorNameTxt)?.text?.isNotEmpty() == true &&
                row.findViewById<ImageView>(R.id.instructorLogoImg).drawable is BitmapDrawable
        })
    }
}
