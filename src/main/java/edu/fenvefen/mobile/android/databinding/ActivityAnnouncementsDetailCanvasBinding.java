/*
 * Gives typed access to the views of the activity_announcements_detail_canvas layout. The field
 * set matches ActivityAnnouncementsDetailBinding, except that the toolbar is a
 * ToolbarGenericModulesBinding. Every static factory ends in ViewDataBinding.inflateInternal or
 * the base bind with this layout's id. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor, and they are stored once in final fields.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityAnnouncementsDetailCanvasBinding extends ViewDataBinding {
    @NonNull
    public final CPTextView Txt;
    @NonNull
    public final WebView announcementDetailWebView;
    @NonNull
    public final LinearLayout attachmentLayout;
    @NonNull
    public final ImageView blueDotImage;
    @NonNull
    public final ProgressBar commonWebProgressAnnouncementBar;
    @NonNull
    public final CPTextView dateTxtView;
    @NonNull
    public final CPTextView draftAttachmentLinkTxt;
    /**
     * This field and toolbarAnnouncement hold bindings of included layouts rather than views;
     * their child views are reached through those bindings' own fields.
     */
    @NonNull
    public final InternetConnectionLayoutBinding networkLayoutAnnouncement;
    @NonNull
    public final RelativeLayout rlView;
    @NonNull
    public final CPTextView titleTxtView;
    /**
     * The name matches the other announcement binding, but the type is
     * ToolbarGenericModulesBinding, so code written against ToolbarAnnouncementBinding does not
     * carry over.
     */
    @NonNull
    public final ToolbarGenericModulesBinding toolbarAnnouncement;
    @NonNull
    public final View view;

    /**
     * Stores each argument unchanged, so the caller must keep this parameter order. The subclass
     * passes 1 as _localFieldCount, which is the count of observed local fields the base class
     * tracks: here, the toolbar binding.
     */
    public ActivityAnnouncementsDetailCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       CPTextView Txt, WebView announcementDetailWebView,
                                                       LinearLayout attachmentLayout, ImageView blueDotImage,
                                                       ProgressBar commonWebProgressAnnouncementBar,
                                                       CPTextView dateTxtView, CPTextView draftAttachmentLinkTxt,
                                                       InternetConnectionLayoutBinding networkLayoutAnnouncement,
                                                       RelativeLayout rlView, CPTextView titleTxtView,
                                                       ToolbarGenericModulesBinding toolbarAnnouncement, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Txt = Txt;
        this.announcementDetailWebView = announcementDetailWebView;
        this.attachmentLayout = attachmentLayout;
        this.blueDotImage = blueDotImage;
        this.commonWebProgressAnnouncementBar = commonWebProgressAnnouncementBar;
        this.dateTxtView = dateTxtView;
        this.draftAttachmentLinkTxt = draftAttachmentLinkTxt;
        this.networkLayoutAnnouncement = networkLayoutAnnouncement;
        this.rlView = rlView;
        this.titleTxtView = titleTxtView;
        this.toolbarAnnouncement = toolbarAnnouncement;
        this.view = view;
    }

    @NonNull
    public static ActivityAnnouncementsDetailCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the deprecated overload with the default component and a null root, so the
        // inflated view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnnouncementsDetailCanvasBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnnouncementsDetailCanvasBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root,
                                                                   boolean attachToRoot,
                                                                   @Nullable Object component) {
        // Inflates activity_announcements_detail_canvas under root when one is given. With a null
        // root, attachToRoot has no effect and the view is returned detached.
        return ViewDataBinding.<ActivityAnnouncementsDetailCanvasBinding>inflateInternal(inflater, R.layout.activity_announcements_detail_canvas,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAnnouncementsDetailCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAnnouncementsDetailCanvasBinding>inflateInternal(inflater, R.layout.activity_announcements_detail_canvas, null, false, component);
    }

    public static ActivityAnnouncementsDetailCanvasBinding bind(@NonNull View view) {
        // For a view tree already inflated from activity_announcements_detail_canvas. The layout
        // id passed below selects the binding, and the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnnouncementsDetailCanvasBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAnnouncementsDetailCanvasBinding)bind(component, view, R.layout.activity_announcements_detail_canvas);
    }
}
