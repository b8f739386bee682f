/*
 * Bundles three callbacks around one target: a database step for SQLiteEventStore that records
 * dropped counts as max retries reached, a Firebase new-token listener, and a swipe-to-refresh
 * listener for the message list or discussion drafts. Each role casts target to its own type, and
 * kind chooses only between the two refresh screens.
 */
package app.callbacks

import android.database.Cursor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.clicks.MessageFetchCallback
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.FirebaseMessaging
import com.urbanairship.messagecenter.MessageListFragment
import edu.fenvefen.mobile.android.ui.CanvasDiscussionTopicDraftActivity

class RetryDroppedOrRefreshListener : SQLiteEventStore.b,
									  FirebaseInstanceIdInternal.NewTokenListener,
									  SwipeRefreshLayout.OnRefreshListener {

	@JvmField val kind: Int
	@JvmField val target: Any

	constructor(target: Any, kind: Int) {
		this.kind = kind
		this.target = target
	}

	override fun apply(input: Any?): Any? {

		val eventStore: SQLiteEventStore = target as SQLiteEventStore
		val cursor: Cursor = input as Cursor

		// each row holds a dropped event count and its log source
		while (cursor.moveToNext()) {
			val count = cursor.getInt(0)
			val logSource = cursor.getString(1)
			// A row with count 5 records 5 dropped events for its source; nothing happens on an
			// empty cursor.
			eventStore.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
		}

		return null
	}

	override fun onNewToken(token: String) {
		// Hands the token and the target FirebaseMessaging instance to its static f method.
		FirebaseMessaging.f(target as FirebaseMessaging, token)
	}

	override fun onRefresh() {
		when (kind) {
			2 -> {
				val activity: MessageListFragment =
					target as MessageListFragment

				// cancel a pending fetch before starting a new one
				activity.e?.cancel()
				activity.e = activity.c.fetchMessages(MessageFetchCallback(activity))
				// Unlike the other branch, this turns the indicator on, and only when a is not
				// null.
				activity.a?.isRefreshing = true
			}
			else -> {
				val activity: CanvasDiscussionTopicDraftActivity =
					target as CanvasDiscussionTopicDraftActivity

				activity.run {
					loadDiscussionTopics()
					dataBindingDiscussionTopic.discussionForumListSwipeToRefresh.isRefreshing = false
				}
			}
		}
	}
}
