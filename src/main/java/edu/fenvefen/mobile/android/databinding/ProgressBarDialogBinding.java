/*
 * Wraps an inflated progress_bar_dialog layout so callers reach its RelativeLayout root through
 * the ViewBinding interface. Both inflate overloads end in bind, which holds no child references
 * and so does no id lookups, only a null check and a cast.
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

public final class ProgressBarDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ProgressBarDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new view rather than the
    // parent, while the parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.progress_bar_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RelativeLayout fails this cast with ClassCastException.
    return new ProgressBarDialogBinding((RelativeLayout) rootView);
  }
}
