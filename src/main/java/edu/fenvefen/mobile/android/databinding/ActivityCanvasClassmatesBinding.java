/*
 * Holds typed references to the classmates screen: a list inside a swipe-to-refresh container, an
 * empty-state layout, a network-status area, a toolbar and a centered progress layout. The binding
 * is obtained by binding an inflated view or by inflating activity_canvas_classmates. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, which cast the result of ViewDataBinding's bind or inflateInternal. All fields are set
 * once in the constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityCanvasClassmatesBinding extends ViewDataBinding {
  /**
   * Binding of the included progress layout, not a plain view.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarClassmatesList;

  @NonNull
  public final SwipeRefreshLayout classMateListSwipeToRefresh;

  /**
   * Binding of the included generic toolbar layout.
   */
  @NonNull
  public final ToolbarGenericBinding classMateToolbar;

  @NonNull
  public final RecyclerView classmatesListView;

  /**
   * A separate layout from networkLayout, which is the binding of the included internet-connection
   * layout.
   */
  @NonNull
  public final LinearLayout llNetworkClassmates;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout noClassmatesLayout;

  /**
   * _localFieldCount goes to ViewDataBinding; each view or nested binding is stored as given.
   */
  public ActivityCanvasClassmatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarClassmatesList,
      SwipeRefreshLayout classMateListSwipeToRefresh, ToolbarGenericBinding classMateToolbar,
      RecyclerView classmatesListView, LinearLayout llNetworkClassmates,
      InternetConnectionLayoutBinding networkLayout, LinearLayout noClassmatesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarClassmatesList = centerProgressBarClassmatesList;
    this.classMateListSwipeToRefresh = classMateListSwipeToRefresh;
    this.classMateToolbar = classMateToolbar;
    this.classmatesListView = classmatesListView;
    this.llNetworkClassmates = llNetworkClassmates;
    this.networkLayout = networkLayout;
    this.noClassmatesLayout = noClassmatesLayout;
  }

  /**
   * Supplies the default component.
   */
  public static ActivityCanvasClassmatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasClassmatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework resolves the binding for this layout id and the result is cast to this type.
    return (ActivityCanvasClassmatesBinding)bind(component, view, R.layout.activity_canvas_classmates);
  }

  @NonNull
  public static ActivityCanvasClassmatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in a single call.
    return (ActivityCanvasClassmatesBinding)inflateInternal(inflater, R.layout.activity_canvas_classmates, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasClassmatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return (ActivityCanvasClassmatesBinding)inflateInternal(inflater, R.layout.activity_canvas_classmates, null, false, component);
  }
}
