/*
 * Holds typed references to the views of the activity_calender layout so callers reach them
 * without id lookups. Every static bind and inflate overload ends in one of two ViewDataBinding
 * helpers, bind or inflateInternal, with R.layout.activity_calender and a binding component. The
 * overloads that take no component pass DataBindingUtil's default one. The helpers' result is cast
 * to this abstract type, and a subclass constructor fills the final fields through this class's
 * constructor, which sets each of them exactly once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;

import edu.fenvefen.mobile.android.R;

public abstract class ActivityCalenderBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final RecyclerView calendarListView;

  /**
   * Included layouts are held as their own binding objects, not as views: calendarToolbar,
   * centerProgressBarCalendarEvents and the two network layouts are nested bindings, so their
   * inner views are reached through them.
   */
  @NonNull
  public final ToolbarGenericBinding calendarToolbar;

  @NonNull
  public final LinearLayout canvasCalendarParent;

  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCalendarEvents;

  @NonNull
  public final CollapsibleCalendar collapsibleCalendarView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutCalendar;

  @NonNull
  public final InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen;

  @NonNull
  public final RelativeLayout relativeLl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCalendarLink;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoEvents;

  @NonNull
  public final View view;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   * ActivityCalenderBindingImpl passes 1, for the nested toolbar binding. Because the fields are
   * final, this constructor is the only place they are assigned.
   */
  public ActivityCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, RecyclerView calendarListView, ToolbarGenericBinding calendarToolbar,
      LinearLayout canvasCalendarParent, ProgresssBarLayoutBinding centerProgressBarCalendarEvents,
      CollapsibleCalendar collapsibleCalendarView, ConstraintLayout mainLayout,
      InternetConnectionLayoutBinding networkLayoutCalendar,
      InternetConnectionLayoutOnScreenBinding networkLayoutOnScreen, RelativeLayout relativeLl,
      NestedScrollView scrollView, TextView tvCalendarLink, TextView tvDate, TextView tvNoEvents,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.calendarListView = calendarListView;
    this.calendarToolbar = calendarToolbar;
    this.canvasCalendarParent = canvasCalendarParent;
    this.centerProgressBarCalendarEvents = centerProgressBarCalendarEvents;
    this.collapsibleCalendarView = collapsibleCalendarView;
    this.mainLayout = mainLayout;
    this.networkLayoutCalendar = networkLayoutCalendar;
    this.networkLayoutOnScreen = networkLayoutOnScreen;
    this.relativeLl = relativeLl;
    this.scrollView = scrollView;
    this.tvCalendarLink = tvCalendarLink;
    this.tvDate = tvDate;
    this.tvNoEvents = tvNoEvents;
    this.view = view;
  }

  /**
   * Wraps a view that was already inflated from this layout. It supplies the default component and
   * lets the deprecated overload do the work.
   */
  public static ActivityCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build for the view. The result is then
    // cast to this type.
    return (ActivityCalenderBinding)bind(component, view, R.layout.activity_calender);
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to the four-argument overload, together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only inflate path that can attach the new tree to a parent. The other overloads
    // reach inflateInternal with root null and attachToRoot false, or through this method.
    return (ActivityCalenderBinding)inflateInternal(inflater, R.layout.activity_calender, root, attachToRoot, component);
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached tree. The caller must
    // add its root to the window or a container.
    return (ActivityCalenderBinding)inflateInternal(inflater, R.layout.activity_calender, null, false, component);
  }
}
