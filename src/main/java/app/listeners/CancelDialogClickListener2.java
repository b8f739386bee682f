package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener2 implements DialogInterface.OnClickListener {

    public static final CancelDialogClickListener2 INSTANCE = new CancelDialogClickListener2();

    /**
     * Cancels the dialog for any button, so cancel listeners also run.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
