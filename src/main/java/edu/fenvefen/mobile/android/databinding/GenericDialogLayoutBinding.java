/*
 * Binds the generic_dialog_layout layout: a LinearLayout root holding three CPTextViews found by
 * the ids genericTextViewOK, message_generic_error and title. inflate creates the views and passes
 * the root to bind. bind looks up those three in that order and either throws NullPointerException
 * naming the first absent id or returns a binding with all three set.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import edu.fenvefen.mobile.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class GenericDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView genericTextViewOK;

  @NonNull
  public final CPTextView messageGenericError;

  @NonNull
  public final CPTextView title;

  public GenericDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView genericTextViewOK, @NonNull CPTextView messageGenericError,
      @NonNull CPTextView title) {
    this.rootView = rootView;
    this.genericTextViewOK = genericTextViewOK;
    this.messageGenericError = messageGenericError;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and the first two ids use the fully qualified R, while title uses the imported R;
    // both names refer to the same class.
    View root = inflater.inflate(edu.fenvefen.mobile.android.R.layout.generic_dialog_layout, parent,
        false);
    // Attaching after inflation means a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = edu.fenvefen.mobile.android.R.id.genericTextViewOK;
      CPTextView genericTextViewOK = ViewBindings.findChildViewById(rootView, id);
      if (genericTextViewOK == null) {
        break missingId;
      }

      // The field messageGenericError maps to the layout id message_generic_error.
      id = edu.fenvefen.mobile.android.R.id.message_generic_error;
      CPTextView messageGenericError = ViewBindings.findChildViewById(rootView, id);
      if (messageGenericError == null) {
        break missingId;
      }

      // title is the app's R.id.title; the androidx.media R this was resolved through holds the
      // same merged id, and no androidx.media library is in the build.
      id = R.id.title;
      CPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new GenericDialogLayoutBinding((LinearLayout) rootView, genericTextViewOK,
          messageGenericError, title);
    }
    // The message carries the resource name of whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
