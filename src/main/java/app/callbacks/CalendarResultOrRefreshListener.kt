/*
 * Serves as one callback for three activities: as an activity result callback it rebuilds the
 * calendar screen, and as a swipe-to-refresh listener it reloads grades or study pages. The target
 * must be the activity matching the role used, or the cast throws ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import edu.fenvefen.mobile.android.ui.CanvasCalenderActivity
import edu.fenvefen.mobile.android.ui.CanvasGradesActivity
import edu.fenvefen.mobile.android.ui.CanvasStudiesPagesActivity

class CalendarResultOrRefreshListener : ActivityResultCallback<ActivityResult>,
										SwipeRefreshLayout.OnRefreshListener {

	@JvmField val kind: Int
	@JvmField val target: Any

	constructor(target: Any, kind: Int) {
		this.kind = kind
		this.target = target
	}

	override fun onActivityResult(result: ActivityResult) {
		val activity: CanvasCalenderActivity = target as CanvasCalenderActivity

		activity.run {
			// Only RESULT_OK acts; any other result code, including a cancel, leaves the screen
			// untouched.
			if (result.resultCode == Activity.RESULT_OK) {
				val data: Intent? = result.data
				initialCalendarLoad = true
				recreate()
			}
		}
	}

	override fun onRefresh() {
		// Kind 2 picks the grades screen; any other value, such as 0, picks study pages.
		when (kind) {
			2 -> {
				val activity: CanvasGradesActivity = target as CanvasGradesActivity

				activity.run {
					loadAssignments()
					dataBindingCanvas.assignmentsListSwipeToRefresh.isRefreshing = false
				}
			}
			else -> {
				val activity: CanvasStudiesPagesActivity = target as CanvasStudiesPagesActivity

				activity.run {
					loadPages()
					dataStudiesBinding.studiesSwipeLayout.isRefreshing = false
				}
			}
		}
	}
}
