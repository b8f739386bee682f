/*
 * Declares typed fields for the views of the activity_new_entry_canvas layout and the static entry
 * points that produce them. The views are a rich-text editor, a row of formatting ImageButtons, a
 * web view, reply header texts, two network layouts and a calendar toolbar. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the
 * base bind with the same id. The concrete binding is therefore looked up from the layout, not
 * picked by the caller. The constructor only stores what it is given; finding the views is left to
 * the subclass that calls it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

import jp.wasabeef.richeditor.RichEditor;

public abstract class ActivityNewEntryCanvasBinding extends ViewDataBinding {
  /**
   * This field has the same name as its type. Where a bare expression is expected in this class or
   * its subclasses, NestedScrollView resolves to the field, not to the class.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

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

  /**
   * Rich-text editing view from the imported richeditor library.
   */
  @NonNull
  public final RichEditor editor;

  /**
   * Declared with the project's own CWebView type rather than android.webkit.WebView.
   */
  @NonNull
  public final CWebView formattedWebView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Held as a binding object, not a view, so its inner views are reached through this object
   * instead of as fields here.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Also a binding object, for the on-screen variant of the network layout.
   */
  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  /**
   * Binding of the included calendar toolbar; the subclass registers it as its single observed
   * child.
   */
  @NonNull
  public final ToolbarCalendarCanvasBinding newThreadToolbar;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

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

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view;

  /**
   * Every argument is stored positionally in the field of the same name, so callers must pass the
   * views in exactly this order.
   */
  public ActivityNewEntryCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView NestedScrollView, ImageButton actionAlignCenter, ImageButton actionAlignLeft,
      ImageButton actionAlignRight, ImageButton actionBgColor, ImageButton actionBlockquote,
      ImageButton actionBold, ImageButton actionHeading1, ImageButton actionHeading2,
      ImageButton actionHeading3, ImageButton actionHeading4, ImageButton actionHeading5,
      ImageButton actionHeading6, ImageButton actionIndent, ImageButton actionInsertAudio,
      ImageButton actionInsertBullets, ImageButton actionInsertCheckbox, ImageButton actionInsertImage,
      ImageButton actionInsertLink, ImageButton actionInsertNumbers, ImageButton actionInsertVideo,
      ImageButton actionInsertYoutube, ImageButton actionItalic, ImageButton actionOutdent,
      ImageButton actionRedo, ImageButton actionStrikethrough, ImageButton actionSubscript,
      ImageButton actionSuperscript, ImageButton actionTxtColor, ImageButton actionUnderline,
      ImageButton actionUndo, ImageView blueDotImageReply, LinearLayout createPostParent,
      RichEditor editor, CWebView formattedWebView, HorizontalScrollView horizontalScrollView,
      InternetConnectionLayoutBinding networkLayout, InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen,
      ToolbarCalendarCanvasBinding newThreadToolbar, ConstraintLayout parentConstraintLayout,
      LinearLayout postMainContainer, TextView preview, ProgressBar progressBar,
      CPTextView replyPostDateTxt, CPTextView replyPostedNameTxt, CPTextView replyTitle,
      ConstraintLayout roundedImage, ImageView userIconLayout, TextView userInitial, View view) {
    // _localFieldCount tells the base class how many observed fields to reserve; the subclass
    // passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.NestedScrollView = NestedScrollView;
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
    this.horizontalScrollView = horizontalScrollView;
    this.networkLayout = networkLayout;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.newThreadToolbar = newThreadToolbar;
    this.parentConstraintLayout = parentConstraintLayout;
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
   * Uses the default component from DataBindingUtil and creates the tree with no parent.
   */
  @NonNull
  public static ActivityNewEntryCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout parameters, and attachToRoot decides whether the new tree is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityNewEntryCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes a component. It passes the layout id straight to inflateInternal,
   * and the type argument only fixes the type of the result.
   */
  @Deprecated
  @NonNull
  public static ActivityNewEntryCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewEntryCanvasBinding>inflateInternal(inflater, R.layout.activity_new_entry_canvas, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form, with no parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityNewEntryCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewEntryCanvasBinding>inflateInternal(inflater, R.layout.activity_new_entry_canvas, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityNewEntryCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind receives this layout id, so view must be the root of activity_new_entry_canvas
   * for the cast to succeed.
   */
  @Deprecated
  public static ActivityNewEntryCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewEntryCanvasBinding)bind(component, view, R.layout.activity_new_entry_canvas);
  }
}
