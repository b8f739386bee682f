/*
 * Gives typed access to the views of the base_progress_bar layout. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up four child views by ID and
 * stores them, with the root, in one holder whose fields cannot be reassigned. Callers reach the
 * widgets through the public final fields and the whole tree through getRoot.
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
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class BaseProgressBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar normalBlueProgressBar;

  @NonNull
  public final RelativeLayout pgBalckBackground;

  @NonNull
  public final ProgressBar progressBarWhite;

  @NonNull
  public final CPTextView submitMessageTxt;

  public BaseProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar normalBlueProgressBar, @NonNull RelativeLayout pgBalckBackground,
      @NonNull ProgressBar progressBarWhite, @NonNull CPTextView submitMessageTxt) {
    this.rootView = rootView;
    this.normalBlueProgressBar = normalBlueProgressBar;
    this.pgBalckBackground = pgBalckBackground;
    this.progressBarWhite = progressBarWhite;
    this.submitMessageTxt = submitMessageTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the inflater does not attach the root itself; the addView below
    // does that. The parent is still passed so the root's layout params come from it. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.base_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // view that was not found, checked in the order below.
    missingId: {
      id = R.id.normalBlueProgressBar;
      ProgressBar normalBlueProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (normalBlueProgressBar == null) {
        break missingId;
      }

      id = R.id.pgBalckBackground;
      RelativeLayout pgBalckBackground = ViewBindings.findChildViewById(rootView, id);
      if (pgBalckBackground == null) {
        break missingId;
      }

      id = R.id.progressBarWhite;
      ProgressBar progressBarWhite = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWhite == null) {
        break missingId;
      }

      id = R.id.submitMessageTxt;
      CPTextView submitMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitMessageTxt == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout, else it throws ClassCastException.
      return new BaseProgressBarBinding((RelativeLayout) rootView, normalBlueProgressBar,
          pgBalckBackground, progressBarWhite, submitMessageTxt);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
