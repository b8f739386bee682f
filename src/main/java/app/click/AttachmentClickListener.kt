/*
 * On each click, opens the attachment through a confirmation popup in the adapter's context. A
 * fresh CanvasOtherGradesAdapterCallback wraps the attachment and the adapter for the popup to
 * use.
 */
package app.click

import android.view.View
import edu.fenvefen.mobile.android.adapters.CanvasOtherGradesAdapter
import edu.fenvefen.mobile.android.adapters.CanvasOtherGradesAdapterCallback
import edu.fenvefen.mobile.android.repository.model.Attachments
import edu.fenvefen.mobile.android.utils.Util

class AttachmentClickListener(adapter: CanvasOtherGradesAdapter, attachment: Attachments) : View.OnClickListener {
    private val adapter = adapter
    private val attachment = attachment
    override fun onClick(v: View?) =
        Util.openBrowserWithConfirmationPopupNew(
            adapter.context,
            CanvasOtherGradesAdapterCallback(attachment, adapter),
        )
}
