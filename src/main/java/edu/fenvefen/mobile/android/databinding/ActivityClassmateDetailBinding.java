/*
 * Gives typed access to every view of the activity_classmate_detail layout that needs code access:
 * the classmate's name, address, email, about text and logo, the swipe-to-refresh container, the
 * parent and detail containers, the trouble message, and the included toolbar, progress and
 * network layouts. The static inflate and bind methods are the only ways to obtain an instance.
 * Each one resolves to either inflateInternal or the base bind with
 * R.layout.activity_classmate_detail, and the default component is supplied when the caller passes
 * none. All fields are final, so they keep pointing at the same views for as long as the binding
 * exists.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityClassmateDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarClassmatesDeatils;

  @NonNull
  public final ToolbarGenericBinding classMateToolbar;

  @NonNull
  public final LinearLayout classmateAboutLayout;

  @NonNull
  public final CPTextView classmateAboutText;

  @NonNull
  public final CPTextView classmateAddress;

  @NonNull
  public final CPTextView classmateEmailTxt;

  @NonNull
  public final CPTextView classmateName;

  @NonNull
  public final ImageView classmateSmallLogo;

  @NonNull
  public final SwipeRefreshLayout mateDetailSwipeToRefresh;

  @NonNull
  public final CPTextView mateTroubleTxt;

  @NonNull
  public final LinearLayout matesDetailLayout;

  @NonNull
  public final LinearLayout matesDetailParentLayout;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout networkLl;

  /**
   * The long parameter list mirrors the field order. _localFieldCount is forwarded unchanged and
   * sizes the base class's table of observed fields.
   */
  public ActivityClassmateDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgresssBarLayoutBinding centerProgressBarClassmatesDeatils,
      ToolbarGenericBinding classMateToolbar, LinearLayout classmateAboutLayout,
      CPTextView classmateAboutText, CPTextView classmateAddress, CPTextView classmateEmailTxt,
      CPTextView classmateName, ImageView classmateSmallLogo,
      SwipeRefreshLayout mateDetailSwipeToRefresh, CPTextView mateTroubleTxt,
      LinearLayout matesDetailLayout, LinearLayout matesDetailParentLayout,
      InternetConnectionLayoutBinding networkLayout, LinearLayout networkLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBarClassmatesDeatils = centerProgressBarClassmatesDeatils;
    this.classMateToolbar = classMateToolbar;
    this.classmateAboutLayout = classmateAboutLayout;
    this.classmateAboutText = classmateAboutText;
    this.classmateAddress = classmateAddress;
    this.classmateEmailTxt = classmateEmailTxt;
    this.classmateName = classmateName;
    this.classmateSmallLogo = classmateSmallLogo;
    this.mateDetailSwipeToRefresh = mateDetailSwipeToRefresh;
    this.mateTroubleTxt = mateTroubleTxt;
    this.matesDetailLayout = matesDetailLayout;
    this.matesDetailParentLayout = matesDetailParentLayout;
    this.networkLayout = networkLayout;
    this.networkLl = networkLl;
  }

  @NonNull
  public static ActivityClassmateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the two-argument overload inflates detached (root null, attachToRoot
    // false), and the caller is responsible for attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassmateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassmateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; whether the tree is also added to it depends on
    // attachToRoot, as LayoutInflater defines.
    return ViewDataBinding.<ActivityClassmateDetailBinding>inflateInternal(inflater, R.layout.activity_classmate_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassmateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit null and false make this equivalent to the four-argument overload with no
    // parent.
    return ViewDataBinding.<ActivityClassmateDetailBinding>inflateInternal(inflater, R.layout.activity_classmate_detail, null, false, component);
  }

  public static ActivityClassmateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassmateDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding for this layout id, so the result is cast to the
    // concrete type.
    return (ActivityClassmateDetailBinding)bind(component, view, R.layout.activity_classmate_detail);
  }
}
