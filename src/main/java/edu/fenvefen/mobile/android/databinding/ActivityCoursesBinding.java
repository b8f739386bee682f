/*
 * Declares the typed view fields for activity_courses as a data-binding class, not a plain view
 * binding. Instances therefore come from ViewDataBinding's inflate and bind helpers, which create
 * the concrete subclass registered for the layout. Each overload without a component argument
 * forwards to one that passes DataBindingUtil.getDefaultComponent(), so every path ends at
 * inflateInternal or at the library's bind.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CViewPager;

public abstract class ActivityCoursesBinding extends ViewDataBinding {
  @NonNull
  public final CViewPager coursePagerContainer;

  @NonNull
  public final TabLayout coursesHostTab;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final ProgressBar progressBarCourselist;

  /**
   * Called by the concrete subclass with views it has already resolved; _localFieldCount is how
   * many observed fields that subclass tracks.
   */
  public ActivityCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CViewPager coursePagerContainer, TabLayout coursesHostTab,
      InternetConnectionLayoutBinding networkLayout, ProgressBar progressBarCourselist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursePagerContainer = coursePagerContainer;
    this.coursesHostTab = coursesHostTab;
    this.networkLayout = networkLayout;
    this.progressBarCourselist = progressBarCourselist;
  }

  @NonNull
  public static ActivityCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_courses and returns the binding the library
    // creates for the inflated root.
    return ViewDataBinding.<ActivityCoursesBinding>inflateInternal(inflater, R.layout.activity_courses, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoursesBinding>inflateInternal(inflater, R.layout.activity_courses, null, false, component);
  }

  public static ActivityCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind builds the binding registered for R.layout.activity_courses from the
    // view; the cast holds because that layout maps to a subclass of this class.
    return (ActivityCoursesBinding)bind(component, view, R.layout.activity_courses);
  }
}
