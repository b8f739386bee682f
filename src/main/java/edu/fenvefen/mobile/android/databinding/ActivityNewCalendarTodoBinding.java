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

public abstract class ActivityNewCalendarTodoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout createCalendarEventsParent;

  @NonNull
  public final CPTextView dateLableTxt;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final CPEditText dateTxt;

  @NonNull
  public final CPEditText eventsBodyEditTxt;

  @NonNull
  public final CPEditText eventsTitleEditTxt;

  /**
   * Holds the binding of an included layout rather than a plain view; the Impl passes null here
   * when no view was mapped to its slot.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Child binding for the included toolbar; the Impl observes it as local field 0 and runs its
   * bindings from executeBindings.
   */
  @NonNull
  public final ToolbarCalendarCanvasBinding newCalendarToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CPTextView responseNameTxt;

  @NonNull
  public final Spinner spinnerFrom;

  @NonNull
  public final CPEditText timeTxt;

  @NonNull
  public final View toViewBorder;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field slots; the Impl
   * passes 1, for the toolbar.
   */
  public ActivityNewCalendarTodoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClear, LinearLayout createCalendarEventsParent,
      CPTextView dateLableTxt, RelativeLayout dateLayout, CPEditText dateTxt,
      CPEditText eventsBodyEditTxt, CPEditText eventsTitleEditTxt,
      InternetConnectionLayoutBinding networkLayout, ToolbarCalendarCanvasBinding newCalendarToolbar,
      ProgressBar progressBar, CPTextView responseNameTxt, Spinner spinnerFrom, CPEditText timeTxt,
      View toViewBorder) {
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

  @NonNull
  public static ActivityNewCalendarTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated detached and takes no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCalendarTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewCalendarTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityNewCalendarTodoBinding>inflateInternal(inflater, R.layout.activity_new_calendar_todo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewCalendarTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewCalendarTodoBinding>inflateInternal(inflater, R.layout.activity_new_calendar_todo, null, false, component);
  }

  public static ActivityNewCalendarTodoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewCalendarTodoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must belong to an activity_new_calendar_todo
    // layout.
    return (ActivityNewCalendarTodoBinding)bind(component, view, R.layout.activity_new_calendar_todo);
  }
}
