/*
 * Binds spinner_item, whose root is a CPTextView. bind does no id lookups: it checks for null and
 * casts the root.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  public final CPTextView rootView;

  public SpinnerItemBinding(@NonNull CPTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CPTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup runs; casting null succeeds, so without it
    // null would be stored in the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CPTextView.
    return new SpinnerItemBinding((CPTextView) rootView);
  }
}
