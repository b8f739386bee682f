/*
 * Binds the activity_course_tool layout. It holds a list and a plain layout, plus three included
 * layouts (network notice, toolbar and page warning), each wrapped in its own binding. Both
 * inflate paths produce a root and hand it to bind. Bind resolves the five children by id in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ActivityCourseToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseToolList;

  /**
   * Binding over the include found by R.id.networkLayout_coursetool.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayoutCoursetool;

  /**
   * Plain LinearLayout found by R.id.network_llayout, kept as the view itself rather than as a
   * binding.
   */
  @NonNull
  public final LinearLayout networkLlayout;

  @NonNull
  public final ToolbarGenericBinding toolbar;

  @NonNull
  public final PageWarningLayoutBinding waringLayout;

  public ActivityCourseToolBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseToolList,
      @NonNull InternetConnectionLayoutBinding networkLayoutCoursetool,
      @NonNull LinearLayout networkLlayout, @NonNull ToolbarGenericBinding toolbar,
      @NonNull PageWarningLayoutBinding waringLayout) {
    this.rootView = rootView;
    this.courseToolList = courseToolList;
    this.networkLayoutCoursetool = networkLayoutCoursetool;
    this.networkLlayout = networkLlayout;
    this.toolbar = toolbar;
    this.waringLayout = waringLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the new root, not the parent, is returned and
    // bound. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_course_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseToolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id set to the view
    // that was missing.
    missingId: {
      id = R.id.course_tool_list;
      RecyclerView courseToolList = ViewBindings.findChildViewById(rootView, id);
      if (courseToolList == null) {
        break missingId;
      }

      id = R.id.networkLayout_coursetool;
      View networkLayoutCoursetool = ViewBindings.findChildViewById(rootView, id);
      if (networkLayoutCoursetool == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the included binding is always built from a
      // view that was found.
      InternetConnectionLayoutBinding binding_networkLayoutCoursetool = InternetConnectionLayoutBinding.bind(networkLayoutCoursetool);

      id = R.id.network_llayout;
      LinearLayout networkLlayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; the toolbar's own binding then resolves its inner views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbar = ToolbarGenericBinding.bind(toolbar);

      id = R.id.waringLayout;
      View waringLayout = ViewBindings.findChildViewById(rootView, id);
      if (waringLayout == null) {
        break missingId;
      }
      PageWarningLayoutBinding binding_waringLayout = PageWarningLayoutBinding.bind(waringLayout);

      // Reached only after all five lookups succeed; the root must still be a LinearLayout for the
      // cast.
      return new ActivityCourseToolBinding((LinearLayout) rootView, courseToolList,
          binding_networkLayoutCoursetool, networkLlayout, binding_toolbar, binding_waringLayout);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
