/*
 * Reduces each emitted page list of notification events to one event per template ID. It then
 * stores that list in the shared reference and asks the activity to load every template that has
 * no stored value yet. Null or empty lists leave the reference unchanged.
 */
package app.listeners

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import edu.fenvefen.mobile.android.repository.model.GetAllNotificationListbean
import edu.fenvefen.mobile.android.ui.InappNotificationsListActivity
import edu.fenvefen.mobile.android.utils.Preferences
import kotlin.jvm.internal.Ref

/**
 * an observer dealing with the some notification fetched from
 * the [androidx.lifecycle.MutableLiveData] of the parent [InappNotificationsListActivity]
 */
class NotificationTemplateObserver(
        private val filterRef: Ref.ObjectRef<*>,
        private val activity: InappNotificationsListActivity
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val filter = it as PagedList<GetAllNotificationListbean.Event>?
        if (!filter.isNullOrEmpty()) {

            val ids = HashSet<String?>()
            var filteredTemplates = ArrayList<GetAllNotificationListbean.Event>()
            for (event in filter) {
                // HashSet.add returns false for an ID already seen, so only the first event of
                // each template is kept, in list order. For example, IDs A, B, A keep the first A
                // and B.
                if (ids.add(event.templateId)) {
                    filteredTemplates.add(event)
                }
            }
            (filterRef as Ref.ObjectRef<ArrayList<GetAllNotificationListbean.Event>>).element = (filteredTemplates)
            for (withIndex in filteredTemplates.withIndex()) {
                // An empty stored value means the template has not been loaded yet.
                if (Preferences.getTemplateValue(withIndex.value.templateId!!).isEmpty()) {
                    activity.loadAirshipTemplate(withIndex.value.templateId)
                }
            }

        }
    }
}
