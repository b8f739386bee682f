/*
 * Holds typed references to the views of one overdue to-do row so callers can fill in the course
 * image, date and item text without repeated lookups. A binding comes either from inflate, which
 * builds the layout and then hands its root to bind, or from calling bind directly on a root that
 * was already inflated. bind resolves six child views by id and throws as soon as one is absent,
 * so a binding that exists has every field set. The fields are final and are assigned once, in the
 * constructor.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ModuleTodoOverDueListItemsBinding implements ViewBinding {
  /**
   * The same root that bind received; bind casts it to LinearLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView idIVCourseImage;

  @NonNull
  public final TextView overDueDate;

  @NonNull
  public final TextView overDueListItem;

  @NonNull
  public final CardView overDueListItemCardLayout;

  @NonNull
  public final RelativeLayout overDueListItemLayout;

  @NonNull
  public final View separatorLine;

  /**
   * Stores the views exactly as passed and does not check them; only bind makes sure they come
   * from one inflated row.
   */
  public ModuleTodoOverDueListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idIVCourseImage, @NonNull TextView overDueDate,
      @NonNull TextView overDueListItem, @NonNull CardView overDueListItemCardLayout,
      @NonNull RelativeLayout overDueListItemLayout, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.idIVCourseImage = idIVCourseImage;
    this.overDueDate = overDueDate;
    this.overDueListItem = overDueListItem;
    this.overDueListItemCardLayout = overDueListItemCardLayout;
    this.overDueListItemLayout = overDueListItemLayout;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTodoOverDueListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height cannot be turned into LayoutParams
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTodoOverDueListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the addView
    // below does any attaching. Passing attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.module_todo_over_due_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTodoOverDueListItemsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // For example, if the course image is found but overDueDate is not, the break on the second
    // check leaves id equal to R.id.overDueDate, and the four lookups after it never run.
    missingId: {
      id = R.id.id_IV_CourseImage;
      ImageView idIVCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (idIVCourseImage == null) {
        break missingId;
      }

      id = R.id.overDueDate;
      TextView overDueDate = ViewBindings.findChildViewById(rootView, id);
      if (overDueDate == null) {
        break missingId;
      }

      id = R.id.overDueListItem;
      TextView overDueListItem = ViewBindings.findChildViewById(rootView, id);
      if (overDueListItem == null) {
        break missingId;
      }

      id = R.id.overDueListItemCardLayout;
      CardView overDueListItemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (overDueListItemCardLayout == null) {
        break missingId;
      }

      id = R.id.overDueListItemLayout;
      RelativeLayout overDueListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (overDueListItemLayout == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast comes last, so a root of the wrong
      // type passes every lookup and only then throws ClassCastException.
      return new ModuleTodoOverDueListItemsBinding((LinearLayout) rootView, idIVCourseImage,
          overDueDate, overDueListItem, overDueListItemCardLayout, overDueListItemLayout,
          separatorLine);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
