package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * The type Classmate row layout midp binding.
 */
public final class ClassmateRowLayoutMidpBinding implements ViewBinding {
  /**
   * The fields are final. An instance exists only once both child views have been found under the
   * root.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final CPTextView classmateName;

  @NonNull public final ImageView classmateSmallLogo;

  public ClassmateRowLayoutMidpBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView classmateName, @NonNull ImageView classmateSmallLogo) {
    this.rootView = rootView;
    this.classmateName = classmateName;
    this.classmateSmallLogo = classmateSmallLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate classmate row layout midp binding.
   *
   * @param inflater the inflater
   * @return the classmate row layout midp binding
   */
  @NonNull
  public static ClassmateRowLayoutMidpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate classmate row layout midp binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the classmate row layout midp binding
   */
  @NonNull
  public static ClassmateRowLayoutMidpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.classmate_row_layout_midp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind classmate row layout midp binding.
   *
   * @param rootView the root view
   * @return the classmate row layout midp binding
   */
  @NonNull
  public static ClassmateRowLayoutMidpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // The name is looked up before the logo. When both are absent, the message names only the name
    // view.
    missingId: {
      id = R.id.classmate_name;
      CPTextView classmateName = ViewBindings.findChildViewById(rootView, id);
      if (classmateName == null) {
        break missingId;
      }

      id = R.id.classmate_small_logo;
      ImageView classmateSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (classmateSmallLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ClassmateRowLayoutMidpBinding((LinearLayout) rootView, classmateName,
          classmateSmallLogo);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
