/*
 * Shared dialog listener that cancels the dialog on any button click, whichever button index was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
