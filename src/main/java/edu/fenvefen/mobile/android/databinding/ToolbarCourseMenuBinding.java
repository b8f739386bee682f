/*
 * Wraps the inflated course-menu toolbar layout and hands out typed references to its views. The
 * inflate overloads build the view tree and then call bind. bind looks up each required child by
 * id and throws if any is absent. Otherwise it builds a holder whose final fields point at the
 * found views, and getRoot returns the top-level LinearLayout.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ToolbarCourseMenuBinding implements ViewBinding {
  /**
   * Top-level view of the layout; the same object is also stored in toolbar.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RelativeLayout blogRelative;

  @NonNull
  public final View headerLineView;

  @NonNull
  public final CPTextView headerTxt;

  @NonNull
  public final CPTextView syllabusTxt;

  @NonNull
  public final LinearLayout toolbar;

  public ToolbarCourseMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backButton,
      @NonNull RelativeLayout blogRelative, @NonNull View headerLineView,
      @NonNull CPTextView headerTxt, @NonNull CPTextView syllabusTxt,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blogRelative = blogRelative;
    this.headerLineView = headerLineView;
    this.headerTxt = headerTxt;
    this.syllabusTxt = syllabusTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCourseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself, using parent only for layout params,
    // so bind receives the layout's top view and attaching is done by hand below.
    View root = inflater.inflate(R.layout.toolbar_course_menu, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCourseMenuBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blog_relative;
      RelativeLayout blogRelative = ViewBindings.findChildViewById(rootView, id);
      if (blogRelative == null) {
        break missingId;
      }

      id = R.id.header_line_view;
      View headerLineView = ViewBindings.findChildViewById(rootView, id);
      if (headerLineView == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      CPTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.syllabusTxt;
      CPTextView syllabusTxt = ViewBindings.findChildViewById(rootView, id);
      if (syllabusTxt == null) {
        break missingId;
      }

      // The root is the toolbar itself, so passing bind a view that is not a LinearLayout fails
      // with ClassCastException here.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new ToolbarCourseMenuBinding((LinearLayout) rootView, backButton, blogRelative,
          headerLineView, headerTxt, syllabusTxt, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
