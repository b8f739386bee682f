/*
 * Declares the fields of the grade assignments layout and the factory methods that create a
 * binding for it. The concrete instance comes from the data binding library, which builds the
 * implementation subclass registered for this layout id. Each inflate or bind overload without a
 * component argument passes the default DataBindingComponent to its deprecated counterpart, and
 * that counterpart does the real work.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * A view binding class for the layout {@code activity_canvas_grade_assignments.xml}
 */
public abstract class ActivityCanvasGradeAssignmentsBinding extends ViewDataBinding {
    @NonNull
    public final CPTextView assignmentGroupHeader;

    @NonNull
    public final LinearLayout dataLayout;

    @NonNull
    public final RecyclerView gradesListView;

    /**
     * Nested binding for the included connection layout, not a plain view.
     */
    @NonNull
    public final InternetConnectionLayoutBinding networkLayout;

    @NonNull
    public final CPTextView noDataText;

    @NonNull
    public final ProgressBar progressBarGradeslist;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    /**
     * Nested binding for the included generic toolbar; the implementation also observes it for
     * changes.
     */
    @NonNull
    public final ToolbarGenericBinding toolbar;

    /**
     * Only the implementation constructor calls this, passing views it has already found in the
     * inflated tree; _localFieldCount tells the base class how many observable slots to reserve.
     */
    public ActivityCanvasGradeAssignmentsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CPTextView assignmentGroupHeader, LinearLayout dataLayout,
            RecyclerView gradesListView, InternetConnectionLayoutBinding networkLayout,
            CPTextView noDataText, ProgressBar progressBarGradeslist,
            SwipeRefreshLayout refreshView, ToolbarGenericBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assignmentGroupHeader = assignmentGroupHeader;
        this.dataLayout = dataLayout;
        this.gradesListView = gradesListView;
        this.networkLayout = networkLayout;
        this.noDataText = noDataText;
        this.progressBarGradeslist = progressBarGradeslist;
        this.refreshView = refreshView;
        this.toolbar = toolbar;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root, and the returned binding
     * still wraps the layout's own root view.
     */
    @NonNull
    public static ActivityCanvasGradeAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCanvasGradeAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCanvasGradeAssignmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCanvasGradeAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCanvasGradeAssignmentsBinding>inflateInternal(inflater, R.layout.activity_canvas_grade_assignments, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCanvasGradeAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCanvasGradeAssignmentsBinding>inflateInternal(inflater, R.layout.activity_canvas_grade_assignments, null, false, component);
    }

    @Deprecated
    public static ActivityCanvasGradeAssignmentsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which implementation the library builds around view, and the
        // result is cast back to this abstract type.
        return (ActivityCanvasGradeAssignmentsBinding)bind(component, view, R.layout.activity_canvas_grade_assignments);
    }
}
