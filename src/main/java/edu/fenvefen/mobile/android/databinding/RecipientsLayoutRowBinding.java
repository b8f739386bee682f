/*
 * Binds recipients_layout_row, whose LinearLayout root holds a nested LinearLayout, an ImageView
 * and two CPTextView children. The inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and pass the result to bind. bind checks each child in a fixed
 * order and builds the binding only when all of them are present; the first absent one stops the
 * search and is named in a NullPointerException.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class RecipientsLayoutRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView recipientsImage;

  @NonNull
  public final CPTextView recipientsInitial;

  @NonNull
  public final CPTextView recipientsName;

  /**
   * The constructor does no checks, so callers that skip bind must supply non-null views
   * themselves.
   */
  public RecipientsLayoutRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull ImageView recipientsImage,
      @NonNull CPTextView recipientsInitial, @NonNull CPTextView recipientsName) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.recipientsImage = recipientsImage;
    this.recipientsInitial = recipientsInitial;
    this.recipientsName = recipientsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false applies the parent's layout params, but inflate
    // still returns the row view that bind needs.
    View root = inflater.inflate(R.layout.recipients_layout_row, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the row; a null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // If recipientsImage is missing, id already holds R.id.recipientsImage when the break runs, so
    // the recipientsInitial and recipientsName lookups are skipped and the message names
    // recipientsImage.
    missingId: {
      // parentLayout is looked up as a child and is a field separate from rootView.
      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recipientsImage;
      ImageView recipientsImage = ViewBindings.findChildViewById(rootView, id);
      if (recipientsImage == null) {
        break missingId;
      }

      id = R.id.recipientsInitial;
      CPTextView recipientsInitial = ViewBindings.findChildViewById(rootView, id);
      if (recipientsInitial == null) {
        break missingId;
      }

      id = R.id.recipientsName;
      CPTextView recipientsName = ViewBindings.findChildViewById(rootView, id);
      if (recipientsName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if recipients_layout_row's root is not a
      // LinearLayout.
      return new RecipientsLayoutRowBinding((LinearLayout) rootView, parentLayout, recipientsImage,
          recipientsInitial, recipientsName);
    }
    // This line runs only after a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
