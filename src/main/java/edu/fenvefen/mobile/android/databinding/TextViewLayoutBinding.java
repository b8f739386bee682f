/*
 * Binds text_view_layout, a ConstraintLayout root holding two required descendants,
 * textViewRecipientName and userIconLayout. inflate builds the tree and passes its root to bind.
 * bind looks up both views in that order and constructs the binding only if both exist; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class TextViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain TextView type, so any TextView subclass under this id is accepted.
   */
  @NonNull
  public final TextView textViewRecipientName;

  @NonNull
  public final ImageView userIconLayout;

  public TextViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewRecipientName, @NonNull ImageView userIconLayout) {
    this.rootView = rootView;
    this.textViewRecipientName = textViewRecipientName;
    this.userIconLayout = userIconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view stays the layout root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.text_view_layout, parent, false);
    // A non-null parent is required when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textViewRecipientName;
      // Searches only below rootView, never the root itself; with duplicate ids, the first match
      // in child order is taken.
      TextView textViewRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecipientName == null) {
        break missingId;
      }

      id = R.id.userIconLayout;
      ImageView userIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIconLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout root is another
      // type, and only after both lookups have succeeded.
      return new TextViewLayoutBinding((ConstraintLayout) rootView, textViewRecipientName,
          userIconLayout);
    }
    // id names userIconLayout only if the textViewRecipientName lookup succeeded first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
