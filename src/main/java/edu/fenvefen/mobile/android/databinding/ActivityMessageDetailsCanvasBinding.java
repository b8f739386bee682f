/*
 * Declares final, typed references to each named view of the message-details screen. Four of them
 * are nested bindings, for the toolbar, the progress bar and the two network-status layouts. A
 * concrete subclass fills them once through the constructor. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_message_details_canvas layout id, and uses DataBindingUtil's default component when the
 * caller supplies none.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityMessageDetailsCanvasBinding extends ViewDataBinding {
  @NonNull
  public final CPTextView archivetxt;

  /**
   * This is a nested binding built over an included layout's root view, not a plain view.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarMessages;

  @NonNull
  public final CPTextView deleteItemTxt;

  @NonNull
  public final CPTextView deleteTxt;

  @NonNull
  public final CPTextView forwardItemtxt;

  @NonNull
  public final CPTextView forwardtxt;

  @NonNull
  public final CPTextView markUnread;

  @NonNull
  public final SwipeRefreshLayout messageDetailsSwipeToRefresh;

  @NonNull
  public final RecyclerView messageDetailsView;

  @NonNull
  public final RelativeLayout messagesParent;

  /**
   * Unlike the other nested bindings, this one is contained. The subclass registers it for change
   * notifications and runs its bindings together with its own.
   */
  @NonNull
  public final ToolbarMessagesBinding messagesToolbar;

  @NonNull
  public final LinearLayout msgLinearlayout;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout networkLayoutMessages;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final LinearLayout popupItemLayout;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final CPTextView replyAllItemTxt;

  @NonNull
  public final CPTextView replyAllTxt;

  @NonNull
  public final CPTextView replyItemTxt;

  @NonNull
  public final CPTextView replyTxt;

  @NonNull
  public final TextView starIcon;

  @NonNull
  public final CPTextView subjectNameTxt;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 1. Many
   * parameters share a type, such as CPTextView, so swapped arguments would still compile. The
   * order here must match the caller's.
   */
  public ActivityMessageDetailsCanvasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CPTextView archivetxt,
      ProgresssBarLayoutBinding centerProgressBarMessages, CPTextView deleteItemTxt,
      CPTextView deleteTxt, CPTextView forwardItemtxt, CPTextView forwardtxt,
      CPTextView markUnread, SwipeRefreshLayout messageDetailsSwipeToRefresh,
      RecyclerView messageDetailsView, RelativeLayout messagesParent,
      ToolbarMessagesBinding messagesToolbar, LinearLayout msgLinearlayout,
      InternetConnectionLayoutBinding networkLayout, LinearLayout networkLayoutMessages,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen, LinearLayout popupItemLayout,
      LinearLayout popupLayout, CPTextView replyAllItemTxt, CPTextView replyAllTxt,
      CPTextView replyItemTxt, CPTextView replyTxt, TextView starIcon,
      CPTextView subjectNameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archivetxt = archivetxt;
    this.centerProgressBarMessages = centerProgressBarMessages;
    this.deleteItemTxt = deleteItemTxt;
    this.deleteTxt = deleteTxt;
    this.forwardItemtxt = forwardItemtxt;
    this.forwardtxt = forwardtxt;
    this.markUnread = markUnread;
    this.messageDetailsSwipeToRefresh = messageDetailsSwipeToRefresh;
    this.messageDetailsView = messageDetailsView;
    this.messagesParent = messagesParent;
    this.messagesToolbar = messagesToolbar;
    this.msgLinearlayout = msgLinearlayout;
    this.networkLayout = networkLayout;
    this.networkLayoutMessages = networkLayoutMessages;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.popupItemLayout = popupItemLayout;
    this.popupLayout = popupLayout;
    this.replyAllItemTxt = replyAllItemTxt;
    this.replyAllTxt = replyAllTxt;
    this.replyItemTxt = replyItemTxt;
    this.replyTxt = replyTxt;
    this.starIcon = starIcon;
    this.subjectNameTxt = subjectNameTxt;
  }

  @NonNull
  public static ActivityMessageDetailsCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so all inflation paths share one call to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailsCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules. With attachToRoot true the view is added
    // to root. A non-null root also supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library registers for this layout id, typed
    // by the generic argument.
    return ViewDataBinding.<ActivityMessageDetailsCanvasBinding>inflateInternal(inflater, R.layout.activity_message_details_canvas, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view stays detached and the layout's top-level XML
    // layout parameters are not applied.
    return ViewDataBinding.<ActivityMessageDetailsCanvasBinding>inflateInternal(inflater, R.layout.activity_message_details_canvas, null, false, component);
  }

  public static ActivityMessageDetailsCanvasBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout. The default component supplies any custom
    // binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailsCanvasBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the layout id given here. The cast therefore
    // assumes the view came from activity_message_details_canvas.
    return (ActivityMessageDetailsCanvasBinding)bind(component, view, R.layout.activity_message_details_canvas);
  }
}
