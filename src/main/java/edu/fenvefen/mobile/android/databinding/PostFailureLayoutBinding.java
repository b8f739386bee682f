/*
 * Binds a failure notice layout made of a root LinearLayout, a failure message CPTextView and a
 * please-try-again CPTextView. inflate builds R.layout.post_failure_layout and passes the root to
 * bind. bind looks up the two text views in order and throws on the first one missing. It then
 * reuses the root itself as prntLayout, so the rootView and prntLayout fields refer to one view.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class PostFailureLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView failureMsg;

  @NonNull
  public final CPTextView pleaseTryAgainTxt;

  /**
   * The same object as rootView; writing to either one affects the same view.
   */
  @NonNull
  public final LinearLayout prntLayout;

  public PostFailureLayoutBinding(@NonNull LinearLayout rootView, @NonNull CPTextView failureMsg,
      @NonNull CPTextView pleaseTryAgainTxt, @NonNull LinearLayout prntLayout) {
    this.rootView = rootView;
    this.failureMsg = failureMsg;
    this.pleaseTryAgainTxt = pleaseTryAgainTxt;
    this.prntLayout = prntLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only shapes LayoutParams; the addView below attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.post_failure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFailureLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // For example, if failureMsg is found but pleaseTryAgainTxt is not, id is left as
    // R.id.pleaseTryAgainTxt and the message names that view.
    missingId: {
      id = R.id.failureMsg;
      CPTextView failureMsg = ViewBindings.findChildViewById(rootView, id);
      if (failureMsg == null) {
        break missingId;
      }

      id = R.id.pleaseTryAgainTxt;
      CPTextView pleaseTryAgainTxt = ViewBindings.findChildViewById(rootView, id);
      if (pleaseTryAgainTxt == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the root is the view with this role; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout prntLayout = (LinearLayout) rootView;

      // Passes the root twice, once as rootView and once as prntLayout.
      return new PostFailureLayoutBinding((LinearLayout) rootView, failureMsg, pleaseTryAgainTxt,
          prntLayout);
    }
    // Only the two looked-up views can reach this line; a wrong root type fails earlier with a
    // cast error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
