/*
 * Holds typed references to every view exposed by the new calendar event form. These include
 * buttons, labelled date, time and location rows with their edit fields, title and body inputs, a
 * spinner, a progress bar, a border view, and two included bindings for the toolbar and the
 * connection layout. The constructor stores each argument in a final field, so no reference
 * changes after construction. Static inflate overloads create the activity_new_calendar_events
 * layout through inflateInternal, and the bind overloads attach to a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default component.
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

public abstract class ActivityNewCalendarEventsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final CPTextView calendarLableTxt;

  @NonNull
  public final LinearLayout createCalendarEventsParent;

  /**
   * The date, start time and end time rows each pair a CPTextView label with a CPEditText inside a
   * RelativeLayout.
   */
  @NonNull
  public final CPTextView dateLableTxt;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final CPEditText dateTxt;

  @NonNull
  public final CPTextView endTimeLableTxt;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final CPEditText endTimeTxt;

  /**
   * Free-text inputs for the event body and title, held as CPEditText rather than plain EditText.
   */
  @NonNull
  public final CPEditText eventsBodyEditTxt;

  @NonNull
  public final CPEditText eventsTitleEditTxt;

  @NonNull
  public final CPEditText locationEditTxt;

  @NonNull
  public final CPTextView locationLableTxt;

  @NonNull
  public final RelativeLayout locationLayout;

  /**
   * The connection-status include, wrapped as its own binding.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * A calendar toolbar binding, typed ToolbarCalendarCanvasBinding rather than the generic toolbar
   * binding used by the other screens here.
   */
  @NonNull
  public final ToolbarCalendarCanvasBinding newCalendarToolbar;

  /**
   * A plain ProgressBar widget, not the included progress bar binding used by the list screens.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final CPTextView startTimeLableTxt;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final CPEditText startTimeTxt;

  @NonNull
  public final CPTextView titleLableTxt;

  /**
   * Typed only as View, so callers get no narrower widget API from it.
   */
  @NonNull
  public final View toViewBorder;

  /**
   * Twenty-four views follow the three base arguments, in alphabetical order of field name.
   * Callers must keep exactly this order, because many share a type, such as the six CPEditText
   * and five CPTextView parameters, and a swap would still compile.
   */
  public ActivityNewCalendarEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClear, Button btnMore, CPTextView calendarLableTxt,
      LinearLayout createCalendarEventsParent, CPTextView dateLableTxt, RelativeLayout dateLayout,
      CPEditText dateTxt, CPTextView endTimeLableTxt, RelativeLayout endTimeLayout,
      CPEditText endTimeTxt, CPEditText eventsBodyEditTxt, CPEditText eventsTitleEditTxt,
      CPEditText locationEditTxt, CPTextView locationLableTxt, RelativeLayout locationLayout,
      InternetConnectionLayoutBinding networkLayout,
      ToolbarCalendarCanvasBinding newCalendarToolbar, ProgressBar progressBar,
      Spinner spinnerFrom, CPTextView startTimeLableTxt, RelativeLayout startTimeLayout,
      CPEditText startTimeTxt, CPTextView titleLableTxt, View toViewBorder) {
    // Passes the watched-field count on to ViewDataBinding, which sizes its listener storage from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnMore = btnMore;
    this.calendarLableTxt = calendarLableTxt;
    this.createCalendarEventsParent = createCalendarEventsParent;
    this.dateLableTxt = dateLableTxt;
    this.dateLayout = dateLayout;
    this.dateTxt = dateTxt;
    this.endTimeLableTxt = endTimeLableTxt;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTxt = endTimeTxt;
    this.eventsBodyEditTxt = eventsBodyEditTxt;
    this.eventsTitleEditTxt = eventsTitleEditTxt;
    this.locationEditTxt = locationEditTxt;
    this.locationLableTxt = locationLableTxt;
    this.locationLayout = locationLayout;
    this.networkLayout = networkLayout;
    this.newCalendarToolbar = newCalendarToolbar;
    this.progressBar = progressBar;
    this.spinnerFrom = spinnerFrom;
    this.startTimeLableTxt = startTimeLableTxt;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTxt = startTimeTxt;
    this.titleLableTxt = titleLableTxt;
    this.toViewBorder = toViewBorder;
  }

  @NonNull
  public static ActivityNewCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_new_calendar_events resource id.
    return ViewDataBinding.<ActivityNewCalendarEventsBinding>inflateInternal(inflater, R.layout.activity_new_calendar_events, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent container.
    return ViewDataBinding.<ActivityNewCalendarEventsBinding>inflateInternal(inflater, R.layout.activity_new_calendar_events, null, false, component);
  }

  public static ActivityNewCalendarEventsBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCalendarEventsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_new_calendar_events.
    return (ActivityNewCalendarEventsBinding)bind(component, view, R.layout.activity_new_calendar_events);
  }
}
