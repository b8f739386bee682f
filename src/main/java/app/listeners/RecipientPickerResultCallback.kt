package app.listeners

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import edu.fenvefen.mobile.android.ui.CanvasCreateMessageActivity

class RecipientPickerResultCallback(private val activity: CanvasCreateMessageActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(o: ActivityResult) {
        with(activity) {
            val result = o as ActivityResult
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Gives 0 when the extra is missing, and null only when the result has no Intent.
                val id = data?.getIntExtra("RecipientSelectedItemId", 0)
                val name = data?.getStringExtra("RecipientSelectedItemName")
                var filteredRecipient: Boolean? = null
                if(name != null){
                    // This is a case-insensitive substring match, so a name already contained in
                    // the list, for example "ann" inside "Joanne ", is not appended again.
                    filteredRecipient = recipientName?.contains(name, ignoreCase = true)
                }

                if(filteredRecipient != true){
                    recipientName = "$recipientName$name "

                }
                dataBindingNewMessage.recipientCompletionView.setText(recipientName)
                val nullableId: Int? = id
                if (nullableId != null) {
                    // The id is checked for duplicates separately from the name check above.
                    if(!receiptIds.contains(nullableId))
                    receiptIds.add(nullableId)

                }

            }
        }
    }
}
