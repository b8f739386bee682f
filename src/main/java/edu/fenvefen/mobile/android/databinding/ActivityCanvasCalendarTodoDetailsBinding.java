/*
 * Holds typed references to the views of the calendar to-do details screen, including title, date,
 * description and action texts. Views are obtained either by binding an inflated view or by
 * inflating activity_canvas_calendar_todo_details. The overloads without a component route through
 * DataBindingUtil's default component. The component overloads cast the result of
 * ViewDataBinding's bind or inflateInternal. The fields are fixed at construction, and the
 * included layouts are exposed as nested binding objects.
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

public abstract class ActivityCanvasCalendarTodoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar calendarProgressBar;

  /**
   * Binding of the included centered progress layout, reached through its own binding object.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarCalendarDetails;

  /**
   * A plain View with no more specific type, placed after the date text in the layout.
   */
  @NonNull
  public final View dateView;

  @NonNull
  public final CPTextView deleteTxt;

  @NonNull
  public final CPTextView editTxt;

  @NonNull
  public final CWebView formattedWebViewCalendar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout netblock;

  /**
   * Binding of the included internet-connection layout shown inside netblock.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout popupLayoutCalendar;

  /**
   * A plain View placed after the to-do title in the layout.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final CPTextView toDoDate;

  @NonNull
  public final CPTextView toDoDateLable;

  @NonNull
  public final CPTextView toDoDecriptionLable;

  @NonNull
  public final CPTextView toDoDescription;

  @NonNull
  public final CPTextView toDoTitle;

  /**
   * Binding of the included toolbar_messages layout, which is used here as this screen's toolbar.
   */
  @NonNull
  public final ToolbarMessagesBinding toolbarCalendar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the remaining arguments are copied into
   * the same-named fields.
   */
  public ActivityCanvasCalendarTodoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar calendarProgressBar,
      ProgresssBarLayoutBinding centerProgressBarCalendarDetails, View dateView,
      CPTextView deleteTxt, CPTextView editTxt, CWebView formattedWebViewCalendar,
      LinearLayout mainLayout, LinearLayout netblock, InternetConnectionLayoutBinding networkLayout,
      LinearLayout popupLayoutCalendar, View titleView, CPTextView toDoDate,
      CPTextView toDoDateLable, CPTextView toDoDecriptionLable, CPTextView toDoDescription,
      CPTextView toDoTitle, ToolbarMessagesBinding toolbarCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarProgressBar = calendarProgressBar;
    this.centerProgressBarCalendarDetails = centerProgressBarCalendarDetails;
    this.dateView = dateView;
    this.deleteTxt = deleteTxt;
    this.editTxt = editTxt;
    this.formattedWebViewCalendar = formattedWebViewCalendar;
    this.mainLayout = mainLayout;
    this.netblock = netblock;
    this.networkLayout = networkLayout;
    this.popupLayoutCalendar = popupLayoutCalendar;
    this.titleView = titleView;
    this.toDoDate = toDoDate;
    this.toDoDateLable = toDoDateLable;
    this.toDoDecriptionLable = toDoDecriptionLable;
    this.toDoDescription = toDoDescription;
    this.toDoTitle = toDoTitle;
    this.toolbarCalendar = toolbarCalendar;
  }

  /**
   * Delegates with the default component.
   */
  public static ActivityCanvasCalendarTodoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanvasCalendarTodoDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id through the framework and casts it.
    return (ActivityCanvasCalendarTodoDetailsBinding)bind(component, view, R.layout.activity_canvas_calendar_todo_details);
  }

  @NonNull
  public static ActivityCanvasCalendarTodoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanvasCalendarTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasCalendarTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together; the cast relies on the layout id resolving to this
    // type.
    return (ActivityCanvasCalendarTodoDetailsBinding)inflateInternal(inflater, R.layout.activity_canvas_calendar_todo_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCanvasCalendarTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, because the parent is null and attach is false.
    return (ActivityCanvasCalendarTodoDetailsBinding)inflateInternal(inflater, R.layout.activity_canvas_calendar_todo_details, null, false, component);
  }
}
