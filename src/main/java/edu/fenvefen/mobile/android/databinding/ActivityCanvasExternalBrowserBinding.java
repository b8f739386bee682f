/*
 * Wraps the external browser screen's root RelativeLayout together with a binding for its included
 * center progress-bar layout, which is looked up by id. inflate creates the view and hands it to
 * bind, which throws if the progress-bar child is absent.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

/**
 * A view binding class for the layout {@code activity_canvas_external_browser.xml}
 */
public final class ActivityCanvasExternalBrowserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Binding for the included progress-bar layout, built in bind from the child view with id
     * progress_bar_center_layout_navigator.
     */
    @NonNull
    public final ProgresssBarLayoutBinding centerProgressBarNavigator;

    public ActivityCanvasExternalBrowserBinding(@NonNull RelativeLayout rootView, @NonNull ProgresssBarLayoutBinding centerProgressBarNavigator) {
        this.rootView = rootView;
        this.centerProgressBarNavigator = centerProgressBarNavigator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCanvasExternalBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCanvasExternalBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than parent, and addView then attaches it by hand. Passing attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_canvas_external_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCanvasExternalBrowserBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break past the return into the shared error
        // path, with id still holding the id that was missing.
        missingId: {
            id = R.id.progress_bar_center_layout_navigator;
            View centerProgressBarNavigator = ViewBindings.findChildViewById(rootView, id);
            if (centerProgressBarNavigator == null) {
                break missingId;
            }
            ProgresssBarLayoutBinding binding_centerProgressBarNavigator = ProgresssBarLayoutBinding.bind(centerProgressBarNavigator);

            return new ActivityCanvasExternalBrowserBinding((RelativeLayout) rootView, binding_centerProgressBarNavigator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the id's resource name in package:type/entry form, so the failure
        // points to the layout entry instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
