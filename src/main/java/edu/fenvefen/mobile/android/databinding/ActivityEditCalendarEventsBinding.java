/*
 * Declares the typed view holder for the activity_edit_calendar_events layout. It is a
 * data-binding base class whose public final fields point at the layout's views and at two nested
 * bindings, one for the network banner and one for the calendar toolbar. The constructor only
 * stores references, and a subclass that has already found the views passes them in. The inflate
 * overloads build a new view tree from the layout and bind it, while the bind overloads wrap a
 * tree that already exists. The forms without a component argument pass the default component from
 * DataBindingUtil.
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

/**
 * An ActivityEditCalendarEventsBinding provides access to all views within
 * the activity layout with IDs.
 */
public abstract class ActivityEditCalendarEventsBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and never reassigned, so each reference stays
     * fixed for the life of this binding and its view tree.
     */
    public final Button btnClear;
    public final Button btnMore;
    public final CPTextView calendarLableTxt;
    public final LinearLayout createCalendarEventsParent;
    public final CPTextView dateLableTxt;
    public final RelativeLayout dateLayout;
    public final CPEditText dateTxt;
    public final CPTextView endTimeLableTxt;
    public final RelativeLayout endTimeLayout;
    public final CPEditText endTimeTxt;
    public final CPEditText eventsBodyEditTxt;
    public final CPEditText eventsTitleEditTxt;
    public final CPEditText locationEditTxt;
    public final CPTextView locationLableTxt;
    public final RelativeLayout locationLayout;
    /**
     * These two are nested bindings rather than plain views, so callers reach the banner's and
     * toolbar's inner views through these objects.
     */
    public final InternetConnectionLayoutBinding networkLayout;
    public final ToolbarCalendarCanvasBinding newCalendarToolbar;
    public final ProgressBar progressBar;
    public final Spinner spinnerFrom;
    public final CPTextView startTimeLableTxt;
    public final RelativeLayout startTimeLayout;
    public final CPEditText startTimeTxt;
    public final CPTextView titleLableTxt;
    public final View toViewBorder;

    /**
     * Takes the views in the same order as the fields. Passing two arguments of the same type out
     * of order would silently store the wrong view in a field.
     */
    public ActivityEditCalendarEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnClear, Button btnMore, CPTextView calendarLableTxt, LinearLayout createCalendarEventsParent,
            CPTextView dateLableTxt, RelativeLayout dateLayout, CPEditText dateTxt, CPTextView endTimeLableTxt,
            RelativeLayout endTimeLayout, CPEditText endTimeTxt, CPEditText eventsBodyEditTxt,
            CPEditText eventsTitleEditTxt, CPEditText locationEditTxt, CPTextView locationLableTxt,
            RelativeLayout locationLayout, InternetConnectionLayoutBinding networkLayout,
            ToolbarCalendarCanvasBinding newCalendarToolbar, ProgressBar progressBar, Spinner spinnerFrom,
            CPTextView startTimeLableTxt, RelativeLayout startTimeLayout, CPEditText startTimeTxt,
            CPTextView titleLableTxt, View toViewBorder) {
        // The base class receives the binding component, the root view and how many observable
        // local fields the subclass tracks.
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
    public static ActivityEditCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout resource and creates the matching binding; attachToRoot
        // decides whether the new tree is added to root.
        return ViewDataBinding.<ActivityEditCalendarEventsBinding>inflateInternal(inflater, R.layout.activity_edit_calendar_events, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, so the new tree is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditCalendarEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the returned root carries no layout params
        // from a parent until the caller adds it somewhere.
        return ViewDataBinding.<ActivityEditCalendarEventsBinding>inflateInternal(inflater, R.layout.activity_edit_calendar_events, null, false, component);
    }

    public static ActivityEditCalendarEventsBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditCalendarEventsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a binding for this view and layout id; the cast assumes the view was
        // inflated from this layout.
        return (ActivityEditCalendarEventsBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_calendar_events);
    }
}
