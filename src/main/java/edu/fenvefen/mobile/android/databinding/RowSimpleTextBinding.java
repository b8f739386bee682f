/*
 * Binds the row_simple_text layout. inflate builds the tree, and bind looks up three descendants
 * by id, failing with a NullPointerException that names the first one missing. The root
 * LinearLayout is exposed twice, as rootView and as simpleTextParentLayout, and both fields refer
 * to the same object.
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

public final class RowSimpleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView dueTextTxt;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final LinearLayout simpleTextParentLayout;

  @NonNull
  public final CPTextView title;

  public RowSimpleTextBinding(@NonNull LinearLayout rootView, @NonNull CPTextView dueTextTxt,
      @NonNull LinearLayout notificationLayout, @NonNull View separatorLine,
      @NonNull LinearLayout simpleTextParentLayout, @NonNull CPTextView title) {
    this.rootView = rootView;
    this.dueTextTxt = dueTextTxt;
    this.notificationLayout = notificationLayout;
    this.separatorLine = separatorLine;
    this.simpleTextParentLayout = simpleTextParentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. parent goes to the inflater only so the root
   * receives matching LayoutParams, and attaching happens separately after inflation.
   */
  @NonNull
  public static RowSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimpleTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order dueTextTxt, notificationLayout, separatorLine, title; if several
    // are missing, the message names the earliest of them.
    missingId: {
      id = R.id.dueTextTxt;
      CPTextView dueTextTxt = ViewBindings.findChildViewById(rootView, id);
      if (dueTextTxt == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      // The root itself is taken for simpleTextParentLayout by a cast, not by a lookup, because
      // findChildViewById never matches rootView. No id is recorded for this step, so a root of
      // the wrong type fails with ClassCastException, not with the missing-view message.
      LinearLayout simpleTextParentLayout = (LinearLayout) rootView;

      id = R.id.title;
      CPTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and simpleTextParentLayout end
      // up pointing at one view, and changes through either affect both.
      return new RowSimpleTextBinding((LinearLayout) rootView, dueTextTxt, notificationLayout,
          separatorLine, simpleTextParentLayout, title);
    }
    // Runs only after a break, with id holding whichever of the three looked-up ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
