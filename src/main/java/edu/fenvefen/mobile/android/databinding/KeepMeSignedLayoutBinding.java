/*
 * Binds the keep_me_signed_layout view tree to typed fields: inflate turns the layout resource
 * into views and hands the root to bind. bind looks up the cancel and confirm text views by id and
 * wraps them, with the root, in a holder whose fields are final. Callers reach the views through
 * the public fields and add the tree to the screen through getRoot. A layout lacking either id
 * makes bind throw instead of returning a partly filled holder.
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

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class KeepMeSignedLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CPTextView cancelTV;

    @NonNull
    public final CPTextView confirmTV;

    public KeepMeSignedLayoutBinding(@NonNull LinearLayout rootView, @NonNull CPTextView cancelTV,
            @NonNull CPTextView confirmTV) {
        this.rootView = rootView;
        this.cancelTV = cancelTV;
        this.confirmTV = confirmTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeepMeSignedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeepMeSignedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. Attaching happens below, so one path serves both cases, and parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.keep_me_signed_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeepMeSignedLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            id = R.id.cancelTV;
            CPTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
            if (cancelTV == null) {
                break missingId;
            }

            id = R.id.confirmTV;
            CPTextView confirmTV = ViewBindings.findChildViewById(rootView, id);
            if (confirmTV == null) {
                break missingId;
            }

            return new KeepMeSignedLayoutBinding((LinearLayout) rootView, cancelTV, confirmTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
