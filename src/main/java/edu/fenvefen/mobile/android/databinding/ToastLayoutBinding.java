/*
 * Wraps the inflated toast layout so callers can reach its root RelativeLayout and its one
 * CPTextView without looking them up again. Both inflate overloads inflate the layout detached,
 * attach it if asked, and then pass the root to bind, which finds and checks the child.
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
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ToastLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CPTextView toastTxt;

    @NonNull
    public static ToastLayoutBinding bind(@NonNull View rootView) {
        // The id is kept in a local so that the exception below can name the exact resource that
        // was not found.
        int i = R.id.toastTxt;
        CPTextView toastTxt = (CPTextView)ViewBindings.findChildViewById(rootView, i);
        if (toastTxt == null) {
            String resName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast assumes the root view is a RelativeLayout. Any other root type fails here with
        // a ClassCastException.
        return new ToastLayoutBinding((RelativeLayout) rootView, toastTxt);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root instead of the parent, and
        // bind needs that root. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ToastLayoutBinding(@NonNull RelativeLayout rootView,  @NonNull CPTextView toastTxt) {
        this.rootView = rootView;
        this.toastTxt = toastTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
