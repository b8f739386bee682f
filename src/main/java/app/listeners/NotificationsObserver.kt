/*
 * Reacts to a new page of notifications. A non-empty list is cut down to one event per template id
 * and stored in the shared reference. Then templates with no stored value are requested and the
 * adapter is built. A null or empty list shows the retry text and hides the mark-all-read button.
 */
package app.listeners

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.utils.Preferences
import kotlin.jvm.internal.Ref

class NotificationsObserver(private val filterTemplate: Ref.ObjectRef<Any?>, private val activity: InappNotificationsListActivity): Observer<Any?> {

    override fun onChanged(list: Any?) {
        list as PagedList<GetAllNotificationListbean.Event>?
        if(list != null && list.isNotEmpty()){
            // The set keeps only the first event seen for each template id: for example, ids A, B,
            // A keep two events.
            val set = hashSetOf<String?>()
            val uniqueEvents = arrayListOf<Any>()
            list.forEach {
                if(set.add(it.templateId)) uniqueEvents.add(it)
            }
            filterTemplate.element = uniqueEvents
            uniqueEvents.forEachIndexed { _, any ->
                any as GetAllNotificationListbean.Event
                // A null template id passes the set once, then throws here on the !!.
                any.templateId!!.let  { templateId ->
                    if (Preferences.getTemplateValue(templateId).isEmpty()) {
                        activity.loadAirshipTemplate(templateId)
                    }
                }
            }
            // The adapter is built after the unique events are stored, so it sees the filtered
            // list.
            activity.initAdapter()
        }else{
            activity.findViewById<TextView>(R.id.txt_retry_notification).visibility = View.VISIBLE
            activity.findViewById<Button>(R.id.mark_all_read_btn).visibility = View.GONE
        }
    }
}
