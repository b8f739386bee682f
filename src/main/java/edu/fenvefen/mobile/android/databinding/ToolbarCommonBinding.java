/*
 * Binds the common toolbar layout with plain view lookups and no data binding runtime. The inflate
 * overloads inflate detached, attach if asked, and then call bind. bind checks each of six
 * required children in a fixed order and builds the binding only when all are present. A missing
 * child stops the chain at that child, and the exception names it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * The root and the toolbar field point to the same LinearLayout, so either can be used to reach
 * the root.
 */
public final class ToolbarCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backButtonImg;

    @NonNull
    public final LinearLayout backButtonLayout;

    @NonNull
    public final CPTextView backHeaderTxt;

    @NonNull
    public final RelativeLayout blogRelative;

    @NonNull
    public final CPTextView genericTitleTxt;

    @NonNull
    public final View headerLineView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public static ToolbarCommonBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup just tried. When a check fails, control falls out of
        // the nested blocks with i still naming that view.
        int i = R.id.back_button_img;
        ImageView backButtonImg = (ImageView)ViewBindings.findChildViewById(rootView, i);
        if (backButtonImg != null) {
            i = R.id.back_button_layout;
            LinearLayout backButtonLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
            if (backButtonLayout != null) {
                i = R.id.backHeaderTxt;
                CPTextView backHeaderTxt = (CPTextView)ViewBindings.findChildViewById(rootView, i);
                if (backHeaderTxt != null) {
                    i = R.id.blog_relative;
                    RelativeLayout blogRelative = (RelativeLayout)ViewBindings.findChildViewById(rootView, i);
                    if (blogRelative != null) {
                        i = R.id.genericTitleTxt;
                        CPTextView genericTitleTxt = (CPTextView)ViewBindings.findChildViewById(rootView, i);
                        if (genericTitleTxt != null) {
                            i = R.id.headerLineView;
                            // headerLineView is typed as a plain View, so no cast is needed.
                            View headerLineView = ViewBindings.findChildViewById(rootView, i);
                            if (headerLineView != null) {
                                // The root itself is the toolbar, so it is cast to LinearLayout
                                // and passed both as rootView and as toolbar.
                                LinearLayout toolbar = (LinearLayout)rootView;
                                return new ToolbarCommonBinding(toolbar, backButtonImg, backButtonLayout, backHeaderTxt, blogRelative, genericTitleTxt, headerLineView, toolbar);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if blog_relative is missing, the
        // three earlier checks pass, i equals R.id.blog_relative, and the message names that
        // resource.
        String resName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @NonNull
    public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root itself, which bind expects. If attachToParent
        // is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.toolbar_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes the root and the toolbar separately even though bind passes the same view for both.
     */
    public ToolbarCommonBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButtonImg, @NonNull LinearLayout backButtonLayout,
            @NonNull CPTextView backHeaderTxt, @NonNull RelativeLayout blogRelative,
            @NonNull CPTextView genericTitleTxt, @NonNull View headerLineView,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.backButtonImg = backButtonImg;
        this.backButtonLayout = backButtonLayout;
        this.backHeaderTxt = backHeaderTxt;
        this.blogRelative = blogRelative;
        this.genericTitleTxt = genericTitleTxt;
        this.headerLineView = headerLineView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
