/*
 * Backs a token autocomplete field with recipients. FilteredArrayAdapter filters the list through
 * keepObject, and getView draws each remaining recipient's full name into a row inflated from the
 * layout resource passed in.
 */
package edu.fenvefen.mobile.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tokenautocomplete.FilteredArrayAdapter
import edu.fenvefen.mobile.android.R
import edu.fenvefen.mobile.android.repository.model.CanvasFindRecipientsBean

class RecipientAdapter(context: Context, var layout: Int, var arrayList: ArrayList<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem>) : FilteredArrayAdapter<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem>(context, layout, arrayList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The parameter is read-only, so it is copied to a local var that can take a newly
        // inflated view.
        var cView = convertView

        if (cView == null) {
            val l = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflation happens only when no recycled view is offered, and the new row is not
            // attached, so the parent list view adds it.
            cView = l.inflate(layout, parent, false)
        }

        val item = getItem(position)
        // The supplied layout must contain this id; otherwise findViewById returns null and the
        // cast throws.
        val nameView = cView!!.findViewById<View>(R.id.text_view_recipient_name) as TextView

        nameView.text = item!!.fullName

        return cView
    }

    // Keeps recipients whose full name contains the typed text, ignoring case.
    override fun keepObject(obj: CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem?, mask: String?): Boolean {
        val mask = mask?.lowercase()
        // Both sides are lowercased (root locale). A null mask, recipient or full name
        // throws here.
        return obj?.fullName?.lowercase()?.contains(mask!!)!!
    }
}
