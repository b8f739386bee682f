/*
 * A token-entry text field whose tokens are recipient items from CanvasFindRecipientsBean. The
 * token library calls defaultObject to turn free-typed text into an item, and calls
 * getViewForObject to draw each chosen item as an inflated chip showing its name.
 */
package edu.fenvefen.mobile.android.repository.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tokenautocomplete.TokenCompleteTextView
import edu.fenvefen.mobile.android.R

class RecipientCompletionView : TokenCompleteTextView<CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defstyle: Int) : super(context, attrs, defstyle)

    override fun defaultObject(completionText: String?): CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem {
        // The typed text is ignored. Every free-typed token becomes the same placeholder item,
        // with id 0 and empty or null fields.
        return CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem(0, "", "", "", null, null, "")
    }

    override fun getViewForObject(canvasFindRecipientsBean: CanvasFindRecipientsBean.CanvasFindRecipientsBeanItem?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing false for attachToRoot means the parent only supplies layout params, and the
        // inflated chip is not added to it.
        val view = inflater.inflate(
            R.layout.receipent_item_layout,
            parent as ViewGroup, false
        )
        val recipientName = view.findViewById<TextView>(R.id.txt_view_recipient_name)
        val closeImage = view.findViewById<ImageView>(R.id.image_view_close)
        // If the item is null, the name text is set to null and the chip shows no name.
        recipientName.text = canvasFindRecipientsBean?.name
        return view
    }
}
