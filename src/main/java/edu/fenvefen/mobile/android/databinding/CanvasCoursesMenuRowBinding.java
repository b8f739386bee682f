/*
 * Gives typed access to a course menu row: a LinearLayout root and the TextView with id menuName
 * inside it. inflate builds the row and passes it to bind. bind requires menuName to exist and
 * otherwise throws with its resource name.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class CanvasCoursesMenuRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseMenuParentLayout;

  @NonNull
  public final TextView menuName;

  public CanvasCoursesMenuRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseMenuParentLayout, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.courseMenuParentLayout = courseMenuParentLayout;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasCoursesMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasCoursesMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.canvas_courses_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasCoursesMenuRowBinding bind(@NonNull View rootView) {
    // This field is the root itself, cast rather than looked up, so it fails only with a
    // ClassCastException when the root is not a LinearLayout.
    LinearLayout courseMenuParentLayout = (LinearLayout) rootView;

    // With only one child to find, there is no labelled block; the missing-view error is raised
    // directly here.
    TextView menuName = ViewBindings.findChildViewById(rootView, R.id.menuName);
    if (menuName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menuName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CanvasCoursesMenuRowBinding((LinearLayout) rootView, courseMenuParentLayout, menuName);
  }
}
