package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.fenvefen.mobile.android.R;

/**
 * The type Content menu binding.
 */
public final class ContentMenuBinding implements ViewBinding {
  /**
   * The layout has no bound children, so the root is the only field.
   */
  @NonNull public final ConstraintLayout rootView;

  public ContentMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate content menu binding.
   *
   * @param inflater the inflater
   * @return the content menu binding
   */
  @NonNull
  public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate content menu binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the content menu binding
   */
  @NonNull
  public static ContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned rather than the parent. A non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind content menu binding.
   *
   * @param rootView the root view
   * @return the content menu binding
   */
  @NonNull
  public static ContentMenuBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ContentMenuBinding((ConstraintLayout) rootView);
  }
}
