/*
 * Holds the views of the activity_new_message layout as public final fields, together with the
 * bindings of three included layouts. Among the views are a recipient completion view, subject and
 * body edit texts, a sender spinner, an attachment row and an individual-message switch. The
 * constructor assigns every field once. The static inflate and bind overloads all resolve through
 * ViewDataBinding with the layout id activity_new_message, which returns the concrete subclass, so
 * callers obtain instances only from those factories.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.repository.model.RecipientCompletionView;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Abstract because view lookup and binding bookkeeping belong to the subclass that ViewDataBinding
 * creates for this layout.
 */
public abstract class ActivityNewMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView addAttachmentIcon;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final LinearLayout createPostParent;
    /**
     * failsLayout, networkLayout and newThreadToolbar are bindings of included layouts, not views,
     * so their own views are reached through their fields.
     */
    @NonNull
    public final PostFailureLayoutBinding failsLayout;
    @NonNull
    public final CPTextView individualMessage;
    @NonNull
    public final RelativeLayout individualMessageLayout;
    @NonNull
    public final View individualView;
    @NonNull
    public final ImageView mImageView;
    @NonNull
    public final RelativeLayout messageAttachmentLayout;
    @NonNull
    public final CPTextView messageAttachmentLinkTxt;
    @NonNull
    public final InternetConnectionLayoutBinding networkLayout;
    @NonNull
    public final ToolbarGenericCanvasBinding newThreadToolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecipientCompletionView recipientCompletionView;
    @NonNull
    public final CPTextView responseNameTxt;
    @NonNull
    public final Spinner spinnerFrom;
    @NonNull
    public final CPEditText threadBodyEditTxt;
    @NonNull
    public final CPEditText threadSubjectEditTxt;
    @NonNull
    public final LinearLayoutCompat toLinearLayout;
    @NonNull
    public final View toViewBorder;
    @NonNull
    public final Switch toggleIndividualMessage;
    @NonNull
    public final View view;

    /**
     * The parameter order must stay as it is. Several parameters share a type (three CPTextView,
     * two CPEditText, two RelativeLayout, three plain View), so a reordering would still compile
     * but swap views.
     */
    public ActivityNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addAttachmentIcon, Button btnClear, LinearLayout createPostParent,
            PostFailureLayoutBinding failsLayout, CPTextView individualMessage,
            RelativeLayout individualMessageLayout, View individualView, ImageView mImageView,
            RelativeLayout messageAttachmentLayout, CPTextView messageAttachmentLinkTxt,
            InternetConnectionLayoutBinding networkLayout,
            ToolbarGenericCanvasBinding newThreadToolbar, ProgressBar progressBar,
            RecipientCompletionView recipientCompletionView, CPTextView responseNameTxt,
            Spinner spinnerFrom, CPEditText threadBodyEditTxt, CPEditText threadSubjectEditTxt,
            LinearLayoutCompat toLinearLayout, View toViewBorder, Switch toggleIndividualMessage,
            View view) {
        // The base class records the component, the root and the observed-field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAttachmentIcon = addAttachmentIcon;
        this.btnClear = btnClear;
        this.createPostParent = createPostParent;
        this.failsLayout = failsLayout;
        this.individualMessage = individualMessage;
        this.individualMessageLayout = individualMessageLayout;
        this.individualView = individualView;
        this.mImageView = mImageView;
        this.messageAttachmentLayout = messageAttachmentLayout;
        this.messageAttachmentLinkTxt = messageAttachmentLinkTxt;
        this.networkLayout = networkLayout;
        this.newThreadToolbar = newThreadToolbar;
        this.progressBar = progressBar;
        this.recipientCompletionView = recipientCompletionView;
        this.responseNameTxt = responseNameTxt;
        this.spinnerFrom = spinnerFrom;
        this.threadBodyEditTxt = threadBodyEditTxt;
        this.threadSubjectEditTxt = threadSubjectEditTxt;
        this.toLinearLayout = toLinearLayout;
        this.toViewBorder = toViewBorder;
        this.toggleIndividualMessage = toggleIndividualMessage;
        this.view = view;
    }

    /**
     * Uses no parent and the default component, so the caller attaches the returned root, for
     * example with setContentView.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, layout params come from root while the tree
     * stays detached.
     */
    @NonNull
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type of inflateInternal, so no cast is
        // needed here.
        return ViewDataBinding.<ActivityNewMessageBinding>inflateInternal(inflater, R.layout.activity_new_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same lookup, with no parent and the tree left detached.
        return ViewDataBinding.<ActivityNewMessageBinding>inflateInternal(inflater, R.layout.activity_new_message, null, false, component);
    }

    /**
     * Binds a tree that was already inflated from activity_new_message, such as an existing
     * content view.
     */
    public static ActivityNewMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This bind returns a plain ViewDataBinding, hence the cast, so view must be the root of a
     * tree inflated from activity_new_message.
     */
    @Deprecated
    public static ActivityNewMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewMessageBinding)bind(component, view, R.layout.activity_new_message);
    }
}
