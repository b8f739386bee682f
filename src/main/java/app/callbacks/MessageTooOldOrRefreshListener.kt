/*
 * Pairs a database step for SQLiteEventStore with the discussion entries refresh listener; there
 * is no kind field, so the role used decides how target is cast. The database step reads a cursor
 * of dropped counts and records each one as too old.
 */
package app.callbacks

import android.database.Cursor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import edu.fenvefen.mobile.android.ui.CanvasGroupDiscussionEntriesActivity

class MessageTooOldOrRefreshListener : SQLiteEventStore.b,
									   SwipeRefreshLayout.OnRefreshListener {

	@JvmField val target: Any

	constructor(target: Any) {
		this.target = target
	}

	override fun apply(input: Any?): Any? {

		val eventStore: SQLiteEventStore = target as SQLiteEventStore
		val cursor: Cursor = input as Cursor

		// each row holds a dropped event count and its log source
		while (cursor.moveToNext()) {
			val count = cursor.getInt(0)
			val logSource = cursor.getString(1)
			// A row with count 3 records 3 dropped events under its log source; an empty cursor
			// records nothing.
			eventStore.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
		}

		return null
	}

	override fun onRefresh() {
		val activity: CanvasGroupDiscussionEntriesActivity =
			target as CanvasGroupDiscussionEntriesActivity

		activity.loadDiscussionThreads()
		activity.dataBindingDiscussionThread.discussionThreadListSwipeToRefresh.isRefreshing =
			false
	}
}
