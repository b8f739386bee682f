/*
 * Binds the progresss_bar_layout layout and exposes its RelativeLayout root and one required
 * ProgressBar child. The inflate overloads inflate without attaching, optionally add the view to
 * the parent, then hand it to bind. bind looks up the child by id and returns a binding only when
 * it is found; otherwise it throws an exception that names the missing resource.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ProgresssBarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarWhite;

  public ProgresssBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarWhite) {
    this.rootView = rootView;
    this.progressBarWhite = progressBarWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgresssBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgresssBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the inflated layout itself and bind receives that
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.progresss_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgresssBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Falling out of this labelled block by break skips the return and reaches the error path with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.progressBarWhite;
      ProgressBar progressBarWhite = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWhite == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ProgresssBarLayoutBinding((RelativeLayout) rootView, progressBarWhite);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string, so the message
    // names the view, for example ".../progressBarWhite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
