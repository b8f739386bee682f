/*
 * Declares the fields of the faculty grades layout and the static factories that create an
 * instance for that layout id through the data binding library. Three fields are nested bindings
 * for included toolbar, progress-bar and connection layouts. The overloads without a component
 * argument supply the default DataBindingComponent and delegate. The deprecated ones call
 * inflateInternal or bind with R.layout.activity_canvas_grades_faculty, which returns a subclass
 * built around the inflated views.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * A view binding class for the layout {@code activity_canvas_grades_faculty.xml}
 */
public abstract class ActivityCanvasGradesFacultyBinding extends ViewDataBinding {
    @NonNull
    public final CPTextView assignmentGroupHeader;

    @NonNull
    public final LinearLayout assignmentsListLayout;

    @NonNull
    public final SwipeRefreshLayout assignmentsListSwipeToRefresh;

    @NonNull
    public final RecyclerView assignmentsListView;

    /**
     * Nested binding for the included generic toolbar, which exposes that layout's own fields
     * rather than a single view.
     */
    @NonNull
    public final ToolbarGenericBinding assignmentsToolbar;

    /**
     * Nested binding for the included progress-bar layout.
     */
    @NonNull
    public final ProgresssBarLayoutBinding centerProgressBarAssignments;

    /**
     * A plain LinearLayout, distinct from networkLayout, which is the binding object of an
     * included layout.
     */
    @NonNull
    public final LinearLayout llNetworkAssignment;

    @NonNull
    public final InternetConnectionLayoutBinding networkLayout;

    @NonNull
    public final LinearLayout noAssignmentsLayout;

    /**
     * Stores every argument as given and does no lookups, so a subclass must pass views it has
     * already located in the inflated tree; _localFieldCount tells the base class how many
     * observed slots to reserve.
     */
    public ActivityCanvasGradesFacultyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CPTextView assignmentGroupHeader, LinearLayout assignmentsListLayout,
            SwipeRefreshLayout assignmentsListSwipeToRefresh, RecyclerView assignmentsListView,
            ToolbarGenericBinding assignmentsToolbar, ProgresssBarLayoutBinding centerProgressBarAssignments,
            LinearLayout llNetworkAssignment, InternetConnectionLayoutBinding networkLayout,
            LinearLayout noAssignmentsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assignmentGroupHeader = assignmentGroupHeader;
        this.assignmentsListLayout = assignmentsListLayout;
        this.assignmentsListSwipeToRefresh = assignmentsListSwipeToRefresh;
        this.assignmentsListView = assignmentsListView;
        this.assignmentsToolbar = assignmentsToolbar;
        this.centerProgressBarAssignments = centerProgressBarAssignments;
        this.llNetworkAssignment = llNetworkAssignment;
        this.networkLayout = networkLayout;
        this.noAssignmentsLayout = noAssignmentsLayout;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root before it is bound.
     */
    @NonNull
    public static ActivityCanvasGradesFacultyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCanvasGradesFacultyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of an already inflated copy of this layout, and uses the default
     * component.
     */
    public static ActivityCanvasGradesFacultyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCanvasGradesFacultyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCanvasGradesFacultyBinding>inflateInternal(inflater, R.layout.activity_canvas_grades_faculty, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCanvasGradesFacultyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityCanvasGradesFacultyBinding>inflateInternal(inflater, R.layout.activity_canvas_grades_faculty, null, false, component);
    }

    @Deprecated
    public static ActivityCanvasGradesFacultyBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast narrows the library's general result to this type; the layout id picks which
        // implementation is built.
        return (ActivityCanvasGradesFacultyBinding)bind(component, view, R.layout.activity_canvas_grades_faculty);
    }
}
