/*
 * Inflates dialog_update_version and exposes its LinearLayout root together with the
 * textViewCancel and textViewContinue CPTextView children. Both inflate overloads reach bind,
 * which confirms each child exists before calling the constructor. As a result, the fields of an
 * instance obtained that way are never null.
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

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView textViewCancel;

  @NonNull
  public final CPTextView textViewContinue;

  public DialogUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView textViewCancel, @NonNull CPTextView textViewContinue) {
    this.rootView = rootView;
    this.textViewCancel = textViewCancel;
    this.textViewContinue = textViewContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so the attach branch of the other
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Each lookup stores its id before searching; for example, if textViewCancel exists but
    // textViewContinue does not, id ends as R.id.textViewContinue when the block is left.
    missingId: {
      id = R.id.textViewCancel;
      CPTextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      CPTextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((LinearLayout) rootView, textViewCancel,
          textViewContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id always holds an id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
