/*
 * Binds login_error_dialog_layout to typed fields for its header, message and OK text views.
 * inflate builds the tree from the layout resource and passes the root to bind, which resolves
 * each id in turn and returns the holder only when all three are found. The first missing one ends
 * the search with an exception naming it. The ids come from two resource classes, the app's own
 * and the one imported from the Urban Airship library, and the layout id uses the app's class by
 * its full name.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.urbanairship.R;

import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class LoginErrorDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CPTextView headerTxt;

    @NonNull
    public final CPTextView message;

    @NonNull
    public final CPTextView okTxtView;

    public LoginErrorDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull CPTextView headerTxt,
            @NonNull CPTextView message, @NonNull CPTextView okTxtView) {
        this.rootView = rootView;
        this.headerTxt = headerTxt;
        this.message = message;
        this.okTxtView = okTxtView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginErrorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(edu.fenvefen.mobile.android.R.layout.login_error_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginErrorDialogLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // Leaving this labeled block by break skips the return, so the lines after it run only on
        // a miss, with id still holding the id that failed. For example, a layout without
        // okTxtView reaches them with id equal to the app's R.id.okTxtView.
        missingId: {
            id = edu.fenvefen.mobile.android.R.id.headerTxt;
            CPTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
            if (headerTxt == null) {
                break missingId;
            }

            id = R.id.message;
            CPTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = edu.fenvefen.mobile.android.R.id.okTxtView;
            CPTextView okTxtView = ViewBindings.findChildViewById(rootView, id);
            if (okTxtView == null) {
                break missingId;
            }

            return new LoginErrorDialogLayoutBinding((LinearLayout) rootView, headerTxt, message, okTxtView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
