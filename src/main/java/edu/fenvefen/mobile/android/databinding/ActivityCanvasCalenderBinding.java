/*
 * Wraps the activity_canvas_calender layout with a view binding whose only reference is its root
 * RelativeLayout; bind checks for a null root and casts it, and inflate builds the tree and then
 * binds it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.fenvefen.mobile.android.R;

public final class ActivityCanvasCalenderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityCanvasCalenderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCanvasCalenderBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the root is not a RelativeLayout.
    return new ActivityCanvasCalenderBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static ActivityCanvasCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanvasCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_canvas_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
