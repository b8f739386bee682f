/*
 * Holds typed references to seven child views of the fragment_previous_course_tab layout, which
 * has a LinearLayout root. The seven are two CPTextViews, a RecyclerView, a SwipeRefreshLayout,
 * two nested LinearLayouts and a ProgressBar. inflate builds the view tree and defers to bind,
 * which resolves each child by id in declaration order and then calls the constructor. A child
 * that cannot be found stops binding at that point with a NullPointerException naming its id, so
 * any returned binding has all seven fields filled.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class FragmentPreviousCourseTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView errorDeepLinkPrevious;

  @NonNull
  public final CPTextView noPreviousCourseTextDescription;

  @NonNull
  public final RecyclerView previousCourseListView;

  @NonNull
  public final SwipeRefreshLayout previousCourseRefresh;

  @NonNull
  public final LinearLayout previousNoCourseErrorLayout;

  @NonNull
  public final LinearLayout previousNoCourseLayout;

  @NonNull
  public final ProgressBar progressBarPcourselist;

  /**
   * Does no checks; bind is the path that guarantees non-null arguments.
   */
  public FragmentPreviousCourseTabBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView errorDeepLinkPrevious, @NonNull CPTextView noPreviousCourseTextDescription,
      @NonNull RecyclerView previousCourseListView,
      @NonNull SwipeRefreshLayout previousCourseRefresh,
      @NonNull LinearLayout previousNoCourseErrorLayout,
      @NonNull LinearLayout previousNoCourseLayout, @NonNull ProgressBar progressBarPcourselist) {
    this.rootView = rootView;
    this.errorDeepLinkPrevious = errorDeepLinkPrevious;
    this.noPreviousCourseTextDescription = noPreviousCourseTextDescription;
    this.previousCourseListView = previousCourseListView;
    this.previousCourseRefresh = previousCourseRefresh;
    this.previousNoCourseErrorLayout = previousNoCourseErrorLayout;
    this.previousNoCourseLayout = previousNoCourseLayout;
    this.progressBarPcourselist = progressBarPcourselist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentPreviousCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_previous_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousCourseTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // If, say, previousCourseRefresh is missing, the first three lookups succeed, id is left at
    // R.id.previousCourseRefresh, and the last three views are never searched.
    missingId: {
      id = R.id.errorDeepLinkPrevious;
      CPTextView errorDeepLinkPrevious = ViewBindings.findChildViewById(rootView, id);
      if (errorDeepLinkPrevious == null) {
        break missingId;
      }

      id = R.id.noPreviousCourseTextDescription;
      CPTextView noPreviousCourseTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (noPreviousCourseTextDescription == null) {
        break missingId;
      }

      // The field previousCourseListView maps to the layout id previous_course_list_view; the
      // other ids in this block match their field names.
      id = R.id.previous_course_list_view;
      RecyclerView previousCourseListView = ViewBindings.findChildViewById(rootView, id);
      if (previousCourseListView == null) {
        break missingId;
      }

      id = R.id.previousCourseRefresh;
      SwipeRefreshLayout previousCourseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (previousCourseRefresh == null) {
        break missingId;
      }

      id = R.id.previousNoCourseErrorLayout;
      LinearLayout previousNoCourseErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNoCourseErrorLayout == null) {
        break missingId;
      }

      id = R.id.previousNoCourseLayout;
      LinearLayout previousNoCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousNoCourseLayout == null) {
        break missingId;
      }

      id = R.id.progressBarPcourselist;
      ProgressBar progressBarPcourselist = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPcourselist == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when every child was found.
      return new FragmentPreviousCourseTabBinding((LinearLayout) rootView, errorDeepLinkPrevious,
          noPreviousCourseTextDescription, previousCourseListView, previousCourseRefresh,
          previousNoCourseErrorLayout, previousNoCourseLayout, progressBarPcourselist);
    }
    // getResourceName gives the id as a package:type/name string, so the exception message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
