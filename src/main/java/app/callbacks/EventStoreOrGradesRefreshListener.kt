/*
 * Pairs a database step for SQLiteEventStore with a swipe-to-refresh listener for two grades
 * screens, each role casting target to its own type. As the database step it clears the
 * dropped-event log and stamps the metrics upload time, returning null.
 */
package app.callbacks

import android.database.sqlite.SQLiteDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import edu.fenvefen.mobile.android.ui.CanvasGradesAndStatusActivity
import edu.fenvefen.mobile.android.ui.CanvasSubmissionAndRubricActivity

class EventStoreOrGradesRefreshListener : SQLiteEventStore.b,
										  SwipeRefreshLayout.OnRefreshListener {

	@JvmField val kind: Int
	@JvmField val target: Any

	constructor(target: Any, kind: Int) {
		this.kind = kind
		this.target = target
	}

	override fun apply(input: Any?): Any? {

		val eventStore: SQLiteEventStore = target as SQLiteEventStore
		val db: SQLiteDatabase = input as SQLiteDatabase

		// Every row goes, with no filter, before the upload time is written.
		db.compileStatement("DELETE FROM log_event_dropped").execute()
		db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.time)
			.execute()

		return null
	}

	override fun onRefresh() {
		when (kind) {
			1 -> {
				val activity: CanvasGradesAndStatusActivity =
					target as CanvasGradesAndStatusActivity

				activity.run {
					loadAssignmentGroups()
					dataBindingGradesAndStatus.studentView.isRefreshing = false
				}
			}
			else -> {
				val activity: CanvasSubmissionAndRubricActivity =
					target as CanvasSubmissionAndRubricActivity

				// Kind values other than 1 only stop the spinner; this branch does not reload
				// anything.
				activity.dataBindingView.commonPullToRefresh.isRefreshing = false
			}
		}
	}
}
