/*
 * Plain view binding for the activity_error_logs layout. inflate builds the tree and hands it to
 * bind, which looks up the error text and the included connectivity layout by id. If either is
 * absent, bind throws at once with that view's resource name.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

/**
 * An ActivityErrorLogsBinding provides access to all views within
 * the activity layout with IDs.
 */
public final class ActivityErrorLogsBinding implements ViewBinding {
    public final TextView errorText;
    public final InternetConnectionLayoutBinding noInternetLayoutSetting;
    public final LinearLayout rootView;

    public ActivityErrorLogsBinding(LinearLayout rootView, TextView errorText,
                                    InternetConnectionLayoutBinding noInternetLayoutSetting) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.noInternetLayoutSetting = noInternetLayoutSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityErrorLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityErrorLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself while still using parent
        // for layout params; the tree is added by hand afterwards.
        View root = inflater.inflate(R.layout.activity_error_logs, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityErrorLogsBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so after a break the error names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.noInternetLayoutSetting;
            View noInternetLayoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayoutSetting == null) {
                break missingId;
            }
            // The included layout is wrapped in its own binding.
            InternetConnectionLayoutBinding binding_noInternetLayoutSetting = InternetConnectionLayoutBinding.bind(noInternetLayoutSetting);

            // The cast assumes the layout root is a LinearLayout; any other root type fails with
            // ClassCastException.
            return new ActivityErrorLogsBinding((LinearLayout) rootView, errorText, binding_noInternetLayoutSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
