/*
 * Holds typed references to the views of the row_item_drawer layout, whose LinearLayout root has
 * five required descendants found by ID. inflate builds the layout and delegates to bind. bind
 * looks the views up in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that ID. Otherwise it returns a binding whose fields never
 * change afterwards.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class RowItemDrawerBinding implements ViewBinding {
  /**
   * parentLinearLayout is this same root object, so either field reaches the top of the row.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView emailCount;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final CPTextView menuName;

  @NonNull
  public final CPTextView notificationCount;

  @NonNull
  public final LinearLayout parentLinearLayout;

  public RowItemDrawerBinding(@NonNull LinearLayout rootView, @NonNull CPTextView emailCount,
      @NonNull RelativeLayout linearLayout, @NonNull ImageView menuIcon,
      @NonNull CPTextView menuName, @NonNull CPTextView notificationCount,
      @NonNull LinearLayout parentLinearLayout) {
    this.rootView = rootView;
    this.emailCount = emailCount;
    this.linearLayout = linearLayout;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.notificationCount = notificationCount;
    this.parentLinearLayout = parentLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params. Attaching is left to the
    // attachToParent check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemDrawerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a lookup returns null, the break leaves id naming
    // that view for the error message below.
    missingId: {
      id = R.id.email_count;
      CPTextView emailCount = ViewBindings.findChildViewById(rootView, id);
      if (emailCount == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      CPTextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.notification_count;
      CPTextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      return new RowItemDrawerBinding((LinearLayout) rootView, emailCount, linearLayout, menuIcon,
          menuName, notificationCount, parentLinearLayout);
    }
    // Example: with email_count and linearLayout present but menu_icon absent, the third lookup
    // breaks out, and the message names menu_icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
