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
 * The type Classmate row layout binding.
 */
public final class ClassmateRowLayoutBinding implements ViewBinding {
  /**
   * Every field is final and set once by the constructor. bind() creates an instance only after
   * all three child views have been found.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout classMateSubLayout;

  @NonNull public final CPTextView classmateName;

  @NonNull public final ImageView classmateSmallLogo;

  public ClassmateRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classMateSubLayout, @NonNull CPTextView classmateName,
      @NonNull ImageView classmateSmallLogo) {
    this.rootView = rootView;
    this.classMateSubLayout = classMateSubLayout;
    this.classmateName = classmateName;
    this.classmateSmallLogo = classmateSmallLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate classmate row layout binding.
   *
   * @param inflater the inflater
   * @return the classmate row layout binding
   */
  @NonNull
  public static ClassmateRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is attached, and the root's layout_ attributes have no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate classmate row layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the classmate row layout binding
   */
  @NonNull
  public static ClassmateRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root and not the parent. The parent
    // still supplies layout params. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.classmate_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind classmate row layout binding.
   *
   * @param rootView the root view
   * @return the classmate row layout binding
   */
  @NonNull
  public static ClassmateRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Lookups run in this order and stop at the first miss, so only that view's ID is reported.
    missingId: {
      id = R.id.classMateSubLayout;
      LinearLayout classMateSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (classMateSubLayout == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a LinearLayout. It is reached only
      // after every lookup succeeded.
      return new ClassmateRowLayoutBinding((LinearLayout) rootView, classMateSubLayout,
          classmateName, classmateSmallLogo);
    }
    // Turns the ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
