/*
 * Holds typed references to the views of the calendar to-do edit layout and provides bind and
 * inflate entry points that return them. Overloads without a component pick up DataBindingUtil's
 * default component and forward to the ones that take a component. Those call the base class's
 * bind or inflateInternal with R.layout.activity_calendar_edit_todo. The constructor only keeps
 * what ActivityCalendarEditTodoBindingImpl passes, so the mapping from layout slots to fields
 * lives in that subclass.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityCalendarEditTodoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  /**
   * Root of the layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout createCalendarEventsParent;

  @NonNull
  public final CPTextView dateLableTxt;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * Filled from slot 10, whose id the subclass registers as a literal number.
   */
  @NonNull
  public final CPEditText dateTxt;

  @NonNull
  public final CPEditText eventsBodyEditTxt;

  @NonNull
  public final CPEditText eventsTitleEditTxt;

  /**
   * The subclass wraps a plain view in this binding and leaves the field null when that view is
   * absent.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Binding of the included toolbar layout, observed through local field 0 of the subclass.
   */
  @NonNull
  public final ToolbarCalendarCanvasBinding newCalendarToolbar;

  /**
   * Filled from slot 14, which is also registered under a literal id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CPTextView responseNameTxt;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final CPEditText timeTxt;

  /**
   * A plain View, so it takes whatever view carries that id.
   */
  @NonNull
  public final View toViewBorder;

  /**
   * _localFieldCount tells the base class how many observed slots to set up; the subclass passes
   * 1.
   */
  public ActivityCalendarEditTodoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClear, LinearLayout createCalendarEventsParent,
      CPTextView dateLableTxt, RelativeLayout dateLayout, CPEditText dateTxt,
      CPEditText eventsBodyEditTxt, CPEditText eventsTitleEditTxt,
      InternetConnectionLayoutBinding networkLayout,
      ToolbarCalendarCanvasBinding newCalendarToolbar, ProgressBar progressBar,
      CPTextView responseNameTxt, Spinner spinnerFrom, CPEditText timeTxt, View toViewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.createCalendarEventsParent = createCalendarEventsParent;
    this.dateLableTxt = dateLableTxt;
    this.dateLayout = dateLayout;
    this.dateTxt = dateTxt;
    this.eventsBodyEditTxt = eventsBodyEditTxt;
    this.eventsTitleEditTxt = eventsTitleEditTxt;
    this.networkLayout = networkLayout;
    this.newCalendarToolbar = newCalendarToolbar;
    this.progressBar = progressBar;
    this.responseNameTxt = responseNameTxt;
    this.spinnerFrom = spinnerFrom;
    this.timeTxt = timeTxt;
    this.toViewBorder = toViewBorder;
  }

  public static ActivityCalendarEditTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarEditTodoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind result for this layout to the concrete type.
    return (ActivityCalendarEditTodoBinding)bind(component, view, R.layout.activity_calendar_edit_todo);
  }

  @NonNull
  public static ActivityCalendarEditTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalendarEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCalendarEditTodoBinding)inflateInternal(inflater, R.layout.activity_calendar_edit_todo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCalendarEditTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root where it
    // belongs.
    return (ActivityCalendarEditTodoBinding)inflateInternal(inflater, R.layout.activity_calendar_edit_todo, null, false, component);
  }
}
