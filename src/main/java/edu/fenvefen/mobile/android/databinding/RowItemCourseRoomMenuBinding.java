/*
 * Binds the views of the row_item_course_room_menu layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up eight required descendants by ID in a fixed order and builds the binding. If
 * any is absent, the first missing one ends the lookup with a NullPointerException naming its
 * resource.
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

public final class RowItemCourseRoomMenuBinding implements ViewBinding {
  /**
   * Root of the inflated row. parentLayout refers to this same object, because bind passes the
   * cast root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView courseItemIcon;

  @NonNull
  public final CPTextView description;

  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final CPTextView dummyText;

  @NonNull
  public final CPTextView header;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout parentLayout;

  public RowItemCourseRoomMenuBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView courseItemIcon, @NonNull CPTextView description,
      @NonNull LinearLayout dotContainer, @NonNull CPTextView dummyText,
      @NonNull CPTextView header, @NonNull LinearLayout informationLayout,
      @NonNull ImageView next, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.courseItemIcon = courseItemIcon;
    this.description = description;
    this.dotContainer = dotContainer;
    this.dummyText = dummyText;
    this.header = header;
    this.informationLayout = informationLayout;
    this.next = next;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are not applied and the row stays detached.
   */
  @NonNull
  public static RowItemCourseRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCourseRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the check below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_item_course_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCourseRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Each break lands after the block
    // with id still holding the ID that was not found, so assigning id before each lookup is what
    // makes the error message accurate.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.course_item_icon;
      ImageView courseItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseItemIcon == null) {
        break missingId;
      }

      id = R.id.description;
      CPTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dotContainer;
      LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.dummyText;
      CPTextView dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.header;
      CPTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root itself serves as parentLayout. The cast throws ClassCastException if the bound
      // view is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new RowItemCourseRoomMenuBinding((RelativeLayout) rootView, bottomLine, courseItemIcon,
          description, dotContainer, dummyText, header, informationLayout, next, parentLayout);
    }
    // Example: if the first five lookups succeed but header is absent, id is R.id.header and the
    // message ends with that ID's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
