/*
 * Holds typed references to every named view of the calendar event details screen and offers two
 * ways to obtain them: binding a view that is already inflated, or inflating the
 * activity_canvas_calendar_event_details layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding's bind or inflateInternal and cast the result to this type. The constructor sets
 * each field once and nothing reassigns it. The included progress-bar, network and toolbar layouts
 * are held as their own binding objects, so their inner views are reached through them.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;
import edu.fenvefen.mobile.android.widgets.CWebView;

public abstract class ActivityCanvasCalendarEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CPTextView calendarContextName;

  @NonNull
  public final ProgressBar calendarProgressBar;

  /**
   * Binding of an included progress-bar layout rather than a plain view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCalendarDetails;

  @NonNull
  public final CPTextView deleteTxt;

  @NonNull
  public final CPTextView editTxt;

  @NonNull
  public final CPTextView eventDescription;

  @NonNull
  public final CPTextView eventLocation;

  @NonNull
  public final CPTextView eventStartEndDate;

  @NonNull
  public final CPTextView eventTitle;

  /**
   * Custom web view, kept separate from eventDescription, which is a text view.
   */
  @NonNull
  public final CWebView formattedWebViewCalendar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout netblock;

  /**
   * Binding of the included internet-connection layout, nested inside netblock.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout popupLayoutCalendar;

  @NonNull
  public final View toViewBorder;

  /**
   * Binding of the included toolbar layout; the concrete subclass tracks it as its only observed
   * child.
   */
  @NonNull
  public final ToolbarGenericCalendarEventBinding toolbarCalendar;

  /**
   * The subclass passes _localFieldCount, the number of observed local fields, through to
   * ViewDataBinding; each view argument is stored unchanged in the field of the same name.
   */
  public ActivityCanvasCalendarEventDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CPTextView calendarContextName, ProgressBar calendarProgressBar,
      ProgresssBarLayoutBinding centerProgressBarCalendarDetails, CPTextView deleteTxt,
      CPTextView editTxt, CPTextView eventDescription, CPTextView eventLocation,
      CPTextView eventStartEndDate, CPTextView eventTitle, CWebView formattedWebViewCalendar,
      LinearLayout mainLayout, LinearLayout netblock, InternetConnectionLayoutBinding networkLayout,
      LinearLayout popupLayoutCalendar, View toViewBorder,
      ToolbarGenericCalendarEventBinding toolbarCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarContextName = calendarContextName;
    this.calendarProgressBar = calendarProgressBar;
    this.centerProgressBarCalendarDetails = centerProgressBarCalendarDetails;
    this.deleteTxt = deleteTxt;
    this.editTxt = editTxt;
    this.eventDescription = eventDescription;
    this.eventLocation = eventLocation;
    this.eventStartEndDate = eventStartEndDate;
    this.eventTitle = eventTitle;
    this.formattedWebViewCalendar = formattedWebViewCalendar;
    this.mainLayout = mainLayout;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.popupLayoutCalendar = popupLayoutCalendar;
    this.toViewBorder = toViewBorder;
    this.toolbarCalendar = toolbarCalendar;
  }

  /**
   * Uses the process-wide default component, so callers need no component of their own.
   */
  public static ActivityCanvasCalendarEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasCalendarEventDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the framework and casts the result to this
    // type.
    return (ActivityCanvasCalendarEventDetailsBinding)bind(component, view, R.layout.activity_canvas_calendar_event_details);
  }

  @NonNull
  public static ActivityCanvasCalendarEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasCalendarEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root; the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasCalendarEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step, then casts the result to this type.
    return (ActivityCanvasCalendarEventDetailsBinding)inflateInternal(inflater, R.layout.activity_canvas_calendar_event_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasCalendarEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned detached.
    return (ActivityCanvasCalendarEventDetailsBinding)inflateInternal(inflater, R.layout.activity_canvas_calendar_event_details, null, false, component);
  }
}
