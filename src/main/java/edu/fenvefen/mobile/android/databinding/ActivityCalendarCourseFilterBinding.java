/*
 * Holds typed references to the views of the calendar course filter layout and offers bind and
 * inflate entry points for it. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Each path therefore ends in the base
 * class's bind or inflateInternal with R.layout.activity_calendar_course_filter. The constructor
 * stores the references it receives, and ActivityCalendarCourseFilterBindingImpl decides which
 * view fills each field.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCalendarCourseFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarCourseList;

  /**
   * Root of the layout, which the subclass takes from slot 0.
   */
  @NonNull
  public final LinearLayout createCalendarEventsParent;

  /**
   * Declared as a plain View, so a view of any type with that id fits.
   */
  @NonNull
  public final View headerSeperatorCalendar;

  @NonNull
  public final CPTextView infoTxt;

  @NonNull
  public final LinearLayout list;

  /**
   * The subclass wraps a plain view in this binding and leaves the field null when that view is
   * absent.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Binding of the included toolbar layout; it is the one child binding the subclass observes.
   */
  @NonNull
  public final ToolbarCalendarCanvasBinding newCalendarToolbar;

  @NonNull
  public final ProgressBar progressBarCalendarFilter;

  @NonNull
  public final ScrollView scrollView;

  /**
   * _localFieldCount sets how many observed slots the base class prepares; the subclass passes 1.
   */
  public ActivityCalendarCourseFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView calendarCourseList,
      LinearLayout createCalendarEventsParent, View headerSeperatorCalendar, CPTextView infoTxt,
      LinearLayout list, InternetConnectionLayoutBinding networkLayout,
      ToolbarCalendarCanvasBinding newCalendarToolbar, ProgressBar progressBarCalendarFilter,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarCourseList = calendarCourseList;
    this.createCalendarEventsParent = createCalendarEventsParent;
    this.headerSeperatorCalendar = headerSeperatorCalendar;
    this.infoTxt = infoTxt;
    this.list = list;
    this.networkLayout = networkLayout;
    this.newCalendarToolbar = newCalendarToolbar;
    this.progressBarCalendarFilter = progressBarCalendarFilter;
    this.scrollView = scrollView;
  }

  public static ActivityCalendarCourseFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarCourseFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind result for the course filter layout to this type.
    return (ActivityCalendarCourseFilterBinding)bind(component, view, R.layout.activity_calendar_course_filter);
  }

  @NonNull
  public static ActivityCalendarCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached, and attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCalendarCourseFilterBinding)inflateInternal(inflater, R.layout.activity_calendar_course_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller places the returned root.
    return (ActivityCalendarCourseFilterBinding)inflateInternal(inflater, R.layout.activity_calendar_course_filter, null, false, component);
  }
}
