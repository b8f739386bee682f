/*
 * Inflates dialog_go_outside_layout and exposes its LinearLayout root plus three CPTextView
 * children: cancelTV, continueTV and messageTxt. Either inflate overload funnels into bind, which
 * checks the three children in that order. bind constructs the binding only once all three are
 * found, so a binding returned by bind or inflate holds no null field.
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

public final class DialogGoOutsideLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView cancelTV;

  @NonNull
  public final CPTextView continueTV;

  @NonNull
  public final CPTextView messageTxt;

  public DialogGoOutsideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView cancelTV, @NonNull CPTextView continueTV,
      @NonNull CPTextView messageTxt) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.continueTV = continueTV;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoOutsideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoOutsideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false as the attach flag keeps the root's layout params
    // correct, while the attachToParent branch below decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_go_outside_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoOutsideLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // With three lookups, id is reassigned before each one; for example, if cancelTV and
    // continueTV exist but messageTxt does not, the break leaves id equal to R.id.messageTxt and
    // that name goes into the message.
    missingId: {
      id = R.id.cancelTV;
      CPTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.continueTV;
      CPTextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      CPTextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      return new DialogGoOutsideLayoutBinding((LinearLayout) rootView, cancelTV, continueTV,
          messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
