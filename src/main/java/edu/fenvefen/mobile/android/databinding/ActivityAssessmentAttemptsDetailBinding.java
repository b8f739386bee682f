/*
 * Gives typed access to the views of the activity_assessment_attempts_detail layout, among them a
 * RecyclerView inside a SwipeRefreshLayout and a syllabus title text. Three of the fields are
 * bindings of included layouts (a progress bar layout, the network layout and the generic toolbar)
 * rather than views. Every static factory ends in ViewDataBinding.inflateInternal or the base bind
 * with this layout's id, filling in DataBindingUtil.getDefaultComponent() when no component is
 * passed. The concrete subclass supplies all eight references through the constructor.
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

public abstract class ActivityAssessmentAttemptsDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout assessmentDetailView;
    @NonNull
    public final RecyclerView attemptList;
    /**
     * Holds the binding of an included layout, not a ProgressBar, so the bar itself is reached
     * through this binding's fields; networkLayout and toolbar work the same way.
     */
    @NonNull
    public final ProgresssBarLayoutBinding centerProgressBarAssessmentAttempt;
    @NonNull
    public final LinearLayout llLayout1;
    @NonNull
    public final InternetConnectionLayoutBinding networkLayout;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final CPTextView syllabusTitle;
    @NonNull
    public final ToolbarGenericBinding toolbar;

    /**
     * Assigns each argument to the field of the same name, so the caller must keep this parameter
     * order. _localFieldCount is the number of observed local fields the base class tracks; the
     * subclass passes 1, for the toolbar.
     */
    public ActivityAssessmentAttemptsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      LinearLayout assessmentDetailView, RecyclerView attemptList,
                                                      ProgresssBarLayoutBinding centerProgressBarAssessmentAttempt,
                                                      LinearLayout llLayout1,
                                                      InternetConnectionLayoutBinding networkLayout,
                                                      SwipeRefreshLayout swiperefresh, CPTextView syllabusTitle,
                                                      ToolbarGenericBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assessmentDetailView = assessmentDetailView;
        this.attemptList = attemptList;
        this.centerProgressBarAssessmentAttempt = centerProgressBarAssessmentAttempt;
        this.llLayout1 = llLayout1;
        this.networkLayout = networkLayout;
        this.swiperefresh = swiperefresh;
        this.syllabusTitle = syllabusTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAssessmentAttemptsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the deprecated overload with the default component and no parent, so
        // the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAssessmentAttemptsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAssessmentAttemptsDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                                  @Nullable Object component) {
        // Inflates activity_assessment_attempts_detail, attaching it to root only when root is
        // non-null and attachToRoot is true.
        return ViewDataBinding.<ActivityAssessmentAttemptsDetailBinding>inflateInternal(inflater, R.layout.activity_assessment_attempts_detail,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAssessmentAttemptsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAssessmentAttemptsDetailBinding>inflateInternal(inflater, R.layout.activity_assessment_attempts_detail, null, false, component);
    }

    public static ActivityAssessmentAttemptsDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_assessment_attempts_detail; the deprecated
        // overload passes the layout id and casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAssessmentAttemptsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAssessmentAttemptsDetailBinding)bind(component, view, R.layout.activity_assessment_attempts_detail);
    }
}
