/*
 * View binding for the activity_formatted_webview layout, using the same inflate-then-bind path.
 * bind checks each required id in turn, stops at the first one that is absent, and throws
 * NullPointerException naming it. The toolbar include is wrapped in a ToolbarGenericBinding.
 * parentLayout is not looked up; it is the root itself.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

/**
 * An ActivityFormattedWebviewBinding provides access to all views within
 * the activity layout with IDs.
 */
public final class ActivityFormattedWebviewBinding implements ViewBinding {
    public final RelativeLayout commonWebViewParent;
    public final WebView formatedWebView;
    public final ProgressBar formattedWebProgressBar;
    /**
     * Holds the same object as rootView; bind sets both from the root view.
     */
    public final RelativeLayout parentLayout;
    public final Button testBtn;
    public final RelativeLayout rootView;
    public final LinearLayout toolbarBlock;
    public final ToolbarGenericBinding toolbarGeneric;

    public ActivityFormattedWebviewBinding(RelativeLayout rootView, RelativeLayout commonWebViewParent, WebView formatedWebView,
            ProgressBar formattedWebProgressBar, RelativeLayout parentLayout, Button testBtn, LinearLayout toolbarBlock,
            ToolbarGenericBinding toolbarGeneric) {
        this.rootView = rootView;
        this.commonWebViewParent = commonWebViewParent;
        this.formatedWebView = formatedWebView;
        this.formattedWebProgressBar = formattedWebProgressBar;
        this.parentLayout = parentLayout;
        this.testBtn = testBtn;
        this.toolbarBlock = toolbarBlock;
        this.toolbarGeneric = toolbarGeneric;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormattedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormattedWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, then adds it to parent only
        // if asked. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_formatted_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormattedWebviewBinding bind(@NonNull View rootView) {
        // Tracks the id being checked so the throw after the labeled block can name it.
        int id;
        missingId: {
            // Lookups run in field order. For example, if commonWebViewParent is found but
            // formatedWebView is not, id is R.id.formatedWebView when the block is left, and the
            // message carries that resource name.
            id = R.id.commonWebViewParent;
            RelativeLayout commonWebViewParent = ViewBindings.findChildViewById(rootView, id);
            if (commonWebViewParent == null) {
                break missingId;
            }
            id = R.id.formatedWebView;
            WebView formatedWebView = ViewBindings.findChildViewById(rootView, id);
            if (formatedWebView == null) {
                break missingId;
            }
            id = R.id.formattedWebProgressBar;
            ProgressBar formattedWebProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (formattedWebProgressBar == null) {
                break missingId;
            }
            // There is no id lookup here: the root is taken to be a RelativeLayout, and a root of
            // another type fails here with ClassCastException.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.testBtn;
            Button testBtn = ViewBindings.findChildViewById(rootView, id);
            if (testBtn == null) {
                break missingId;
            }
            id = R.id.toolbarBlock;
            LinearLayout toolbarBlock = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBlock == null) {
                break missingId;
            }
            id = R.id.toolbarGeneric;
            View toolbarGeneric = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGeneric == null) {
                break missingId;
            }
            // Wraps the included toolbar view in its own binding type.
            ToolbarGenericBinding binding_toolbarGeneric = ToolbarGenericBinding.bind(toolbarGeneric);

            return new ActivityFormattedWebviewBinding((RelativeLayout) rootView, commonWebViewParent, formatedWebView,
                    formattedWebProgressBar, parentLayout, testBtn, toolbarBlock, binding_toolbarGeneric);
        }
        // This is reached only by a break; getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
