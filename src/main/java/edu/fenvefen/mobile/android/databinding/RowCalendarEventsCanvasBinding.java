/*
 * Binds the row_calendar_events_canvas layout, exposing its LinearLayout root and nine child views
 * as final fields. Both inflate overloads inflate the row without attaching it, optionally add it
 * to the parent, and then call bind. bind fetches each child with ViewBindings.findChildViewById
 * in a fixed order, from course name to separator line, and constructs the binding only when all
 * nine are found. If any is absent, the labelled block is left by break and a NullPointerException
 * names the first missing id as a resource name. The constructor assigns fields without checks, so
 * its non-null contract rests on bind.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class RowCalendarEventsCanvasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView calendarEventsCourseName;

  @NonNull
  public final CPTextView calendarEventsDueDate;

  /**
   * calendarEventsListItem is a RelativeLayout nested inside the row, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout calendarEventsListItem;

  @NonNull
  public final CPTextView calendarEventsPossiblePoints;

  @NonNull
  public final CPTextView calendarEventsTitleTxt;

  /**
   * icon is typed as a plain TextView, unlike the other text fields, which are CPTextView.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final LinearLayout mainLayoutForEvents;

  @NonNull
  public final ImageView rtChevi;

  /**
   * separatorLine is bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorLine;

  public RowCalendarEventsCanvasBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView calendarEventsCourseName, @NonNull CPTextView calendarEventsDueDate,
      @NonNull RelativeLayout calendarEventsListItem,
      @NonNull CPTextView calendarEventsPossiblePoints,
      @NonNull CPTextView calendarEventsTitleTxt, @NonNull TextView icon,
      @NonNull LinearLayout mainLayoutForEvents, @NonNull ImageView rtChevi,
      @NonNull View separatorLine) {
    this.rootView = rootView;
    this.calendarEventsCourseName = calendarEventsCourseName;
    this.calendarEventsDueDate = calendarEventsDueDate;
    this.calendarEventsListItem = calendarEventsListItem;
    this.calendarEventsPossiblePoints = calendarEventsPossiblePoints;
    this.calendarEventsTitleTxt = calendarEventsTitleTxt;
    this.icon = icon;
    this.mainLayoutForEvents = mainLayoutForEvents;
    this.rtChevi = rtChevi;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCalendarEventsCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCalendarEventsCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, not the parent, which bind
    // requires because it searches below the view it is given.
    View root = inflater.inflate(R.layout.row_calendar_events_canvas, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCalendarEventsCanvasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Worked case: if calendarEventsDueDate is absent, id equals R.id.calendarEventsDueDate at the
    // break, the seven later lookups never run, and the message ends with
    // "id/calendarEventsDueDate".
    missingId: {
      // The lookup order sets which view is reported when several are missing: only the earliest
      // in this sequence appears in the message.
      id = R.id.calendarEventsCourseName;
      CPTextView calendarEventsCourseName = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsCourseName == null) {
        break missingId;
      }

      id = R.id.calendarEventsDueDate;
      CPTextView calendarEventsDueDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsDueDate == null) {
        break missingId;
      }

      id = R.id.calendarEventsListItem;
      RelativeLayout calendarEventsListItem = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsListItem == null) {
        break missingId;
      }

      id = R.id.calendarEventsPossiblePoints;
      CPTextView calendarEventsPossiblePoints = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsPossiblePoints == null) {
        break missingId;
      }

      id = R.id.calendarEventsTitleTxt;
      CPTextView calendarEventsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (calendarEventsTitleTxt == null) {
        break missingId;
      }

      // The fully qualified name resolves icon to this app's R class; the other lookups reach the
      // same class through the import.
      id = edu.fenvefen.mobile.android.R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainLayoutForEvents;
      LinearLayout mainLayoutForEvents = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForEvents == null) {
        break missingId;
      }

      id = R.id.rtChevi;
      ImageView rtChevi = ViewBindings.findChildViewById(rootView, id);
      if (rtChevi == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Every child reference passed here has passed its null check, which upholds the @NonNull
      // contract on the fields.
      return new RowCalendarEventsCanvasBinding((LinearLayout) rootView, calendarEventsCourseName,
          calendarEventsDueDate, calendarEventsListItem, calendarEventsPossiblePoints,
          calendarEventsTitleTxt, icon, mainLayoutForEvents, rtChevi, separatorLine);
    }
    // This is reached only through a break, so id is never left unassigned; getResourceName gives
    // a "package:type/entry" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
