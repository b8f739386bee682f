/*
 * Wraps the getting_started_row_layout row, whose LinearLayout root holds one required CPTextView
 * title. Callers either inflate the layout through an inflate overload, which always ends in bind,
 * or call bind on a view they already inflated. bind resolves the title and returns a holder whose
 * final fields never change afterwards.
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

public final class GettingStartedRowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child by
   * id.
   */
  @NonNull
  public final LinearLayout gettingStartedRowParent;

  @NonNull
  public final CPTextView gettingStartedTitle;

  public GettingStartedRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gettingStartedRowParent, @NonNull CPTextView gettingStartedTitle) {
    this.rootView = rootView;
    this.gettingStartedRowParent = gettingStartedRowParent;
    this.gettingStartedTitle = gettingStartedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GettingStartedRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GettingStartedRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so attaching happens separately and bind always receives the row's
    // own root.
    View root = inflater.inflate(R.layout.getting_started_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GettingStartedRowLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout gettingStartedRowParent = (LinearLayout) rootView;

    CPTextView gettingStartedTitle = ViewBindings.findChildViewById(rootView, R.id.gettingStartedTitle);
    // A missing title stops binding with a NullPointerException whose message carries the full
    // resource name of the missing id.
    if (gettingStartedTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gettingStartedTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GettingStartedRowLayoutBinding((LinearLayout) rootView, gettingStartedRowParent,
        gettingStartedTitle);
  }
}
