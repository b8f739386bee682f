/*
 * Exposes each view of the activity_new_entry_faculty_canvas layout as a public final field: a
 * RichEditor with a row of formatting buttons, a formatted web view and a preview, reply header
 * views, and the bindings of three included layouts. The constructor sets every field once, from
 * views that the concrete subclass finds in the inflated tree. Every static inflate and bind
 * overload ends in ViewDataBinding with this layout id, which builds that subclass, so callers get
 * an instance through these factories rather than by constructing one.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Abstract because the lookup of views by index and the dirty-flag bookkeeping live in the
 * subclass that ViewDataBinding creates for this layout; this type only declares what callers may
 * touch.
 */
public abstract class ActivityNewEntryFacultyCanvasBinding extends ViewDataBinding {
    /**
     * The thirty action* buttons, from here to actionUndo, are plain ImageButton references, and
     * nothing in this class attaches click handling to them.
     */
    @NonNull
    public final ImageButton actionAlignCenter;
    @NonNull
    public final ImageButton actionAlignLeft;
    @NonNull
    public final ImageButton actionAlignRight;
    @NonNull
    public final ImageButton actionBgColor;
    @NonNull
    public final ImageButton actionBlockquote;
    @NonNull
    public final ImageButton actionBold;
    @NonNull
    public final ImageButton actionHeading1;
    @NonNull
    public final ImageButton actionHeading2;
    @NonNull
    public final ImageButton actionHeading3;
    @NonNull
    public final ImageButton actionHeading4;
    @NonNull
    public final ImageButton actionHeading5;
    @NonNull
    public final ImageButton actionHeading6;
    @NonNull
    public final ImageButton actionIndent;
    @NonNull
    public final ImageButton actionInsertAudio;
    @NonNull
    public final ImageButton actionInsertBullets;
    @NonNull
    public final ImageButton actionInsertCheckbox;
    @NonNull
    public final ImageButton actionInsertImage;
    @NonNull
    public final ImageButton actionInsertLink;
    @NonNull
    public final ImageButton actionInsertNumbers;
    @NonNull
    public final ImageButton actionInsertVideo;
    @NonNull
    public final ImageButton actionInsertYoutube;
    @NonNull
    public final ImageButton actionItalic;
    @NonNull
    public final ImageButton actionOutdent;
    @NonNull
    public final ImageButton actionRedo;
    @NonNull
    public final ImageButton actionStrikethrough;
    @NonNull
    public final ImageButton actionSubscript;
    @NonNull
    public final ImageButton actionSuperscript;
    @NonNull
    public final ImageButton actionTxtColor;
    @NonNull
    public final ImageButton actionUnderline;
    @NonNull
    public final ImageButton actionUndo;
    @NonNull
    public final ImageView blueDotImageReply;
    @NonNull
    public final LinearLayout createPostParent;
    @NonNull
    public final RichEditor editor;
    @NonNull
    public final CWebView formattedWebView;
    /**
     * Not a view but the binding object of an included layout, so its own views are reached
     * through its fields.
     */
    @NonNull
    public final InternetConnectionLayoutBinding networkLayout;
    @NonNull
    public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;
    /**
     * Binding of the included toolbar layout; unlike the two network bindings, the subclass
     * registers it as a child, so its pending bindings run together with this one.
     */
    @NonNull
    public final ToolbarCalendarCanvasBinding newThreadToolbar;
    @NonNull
    public final LinearLayout postMainContainer;
    @NonNull
    public final TextView preview;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CPTextView replyPostDateTxt;
    @NonNull
    public final CPTextView replyPostedNameTxt;
    @NonNull
    public final CPTextView replyTitle;
    @NonNull
    public final ConstraintLayout roundedImage;
    @NonNull
    public final ImageView userIconLayout;
    @NonNull
    public final TextView userInitial;
    @NonNull
    public final View view;

    /**
     * Stores views that the caller has already found. Parameter order must match the argument
     * order in the subclass's super call exactly: thirty parameters share the ImageButton type, so
     * a swap would still compile but bind the wrong button.
     */
    public ActivityNewEntryFacultyCanvasBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton actionAlignCenter, ImageButton actionAlignLeft,
            ImageButton actionAlignRight, ImageButton actionBgColor, ImageButton actionBlockquote,
            ImageButton actionBold, ImageButton actionHeading1, ImageButton actionHeading2,
            ImageButton actionHeading3, ImageButton actionHeading4, ImageButton actionHeading5,
            ImageButton actionHeading6, ImageButton actionIndent, ImageButton actionInsertAudio,
            ImageButton actionInsertBullets, ImageButton actionInsertCheckbox,
            ImageButton actionInsertImage, ImageButton actionInsertLink,
            ImageButton actionInsertNumbers, ImageButton actionInsertVideo,
            ImageButton actionInsertYoutube, ImageButton actionItalic, ImageButton actionOutdent,
            ImageButton actionRedo, ImageButton actionStrikethrough, ImageButton actionSubscript,
            ImageButton actionSuperscript, ImageButton actionTxtColor, ImageButton actionUnderline,
            ImageButton actionUndo, ImageView blueDotImageReply, LinearLayout createPostParent,
            RichEditor editor, CWebView formattedWebView,
            InternetConnectionLayoutBinding networkLayout,
            InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
            ToolbarCalendarCanvasBinding newThreadToolbar, LinearLayout postMainContainer,
            TextView preview, ProgressBar progressBar, CPTextView replyPostDateTxt,
            CPTextView replyPostedNameTxt, CPTextView replyTitle,
            ConstraintLayout roundedImage, ImageView userIconLayout, TextView userInitial, View view) {
        // The base class takes the binding component, the root view and the count of observed
        // local fields before any field is assigned; the subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionAlignCenter = actionAlignCenter;
        this.actionAlignLeft = actionAlignLeft;
        this.actionAlignRight = actionAlignRight;
        this.actionBgColor = actionBgColor;
        this.actionBlockquote = actionBlockquote;
        this.actionBold = actionBold;
        this.actionHeading1 = actionHeading1;
        this.actionHeading2 = actionHeading2;
        this.actionHeading3 = actionHeading3;
        this.actionHeading4 = actionHeading4;
        this.actionHeading5 = actionHeading5;
        this.actionHeading6 = actionHeading6;
        this.actionIndent = actionIndent;
        this.actionInsertAudio = actionInsertAudio;
        this.actionInsertBullets = actionInsertBullets;
        this.actionInsertCheckbox = actionInsertCheckbox;
        this.actionInsertImage = actionInsertImage;
        this.actionInsertLink = actionInsertLink;
        this.actionInsertNumbers = actionInsertNumbers;
        this.actionInsertVideo = actionInsertVideo;
        this.actionInsertYoutube = actionInsertYoutube;
        this.actionItalic = actionItalic;
        this.actionOutdent = actionOutdent;
        this.actionRedo = actionRedo;
        this.actionStrikethrough = actionStrikethrough;
        this.actionSubscript = actionSubscript;
        this.actionSuperscript = actionSuperscript;
        this.actionTxtColor = actionTxtColor;
        this.actionUnderline = actionUnderline;
        this.actionUndo = actionUndo;
        this.blueDotImageReply = blueDotImageReply;
        this.createPostParent = createPostParent;
        this.editor = editor;
        this.formattedWebView = formattedWebView;
        this.networkLayout = networkLayout;
        this.networkLayoutOnScreen = networkLayoutOnScreen;
        this.newThreadToolbar = newThreadToolbar;
        this.postMainContainer = postMainContainer;
        this.preview = preview;
        this.progressBar = progressBar;
        this.replyPostDateTxt = replyPostDateTxt;
        this.replyPostedNameTxt = replyPostedNameTxt;
        this.replyTitle = replyTitle;
        this.roundedImage = roundedImage;
        this.userIconLayout = userIconLayout;
        this.userInitial = userInitial;
        this.view = view;
    }

    /**
     * Inflates a tree with no parent, using the default binding component, so the caller must
     * attach the returned root, for example with setContentView.
     */
    @NonNull
    public static ActivityNewEntryFacultyCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, the inflated tree takes its layout params from
     * root but is not added to it.
     */
    @NonNull
    public static ActivityNewEntryFacultyCanvasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation ends here or in the overload below: inflateInternal inflates
     * activity_new_entry_faculty_canvas and returns the binding created for it, with the component
     * passed through unchanged.
     */
    @NonNull
    @Deprecated
    public static ActivityNewEntryFacultyCanvasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_new_entry_faculty_canvas, root, attachToRoot, component);
    }

    /**
     * Same as above, with no parent and the tree left detached.
     */
    @NonNull
    @Deprecated
    public static ActivityNewEntryFacultyCanvasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_new_entry_faculty_canvas, null, false, component);
    }

    /**
     * Wraps a tree that was already inflated from this layout, such as an existing content view,
     * instead of inflating a new one.
     */
    public static ActivityNewEntryFacultyCanvasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a tree inflated from activity_new_entry_faculty_canvas, because
     * the binding is chosen by this layout id and the result is cast to this type.
     */
    @Deprecated
    public static ActivityNewEntryFacultyCanvasBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityNewEntryFacultyCanvasBinding)bind(component, view, R.layout.activity_new_entry_faculty_canvas);
    }
}
