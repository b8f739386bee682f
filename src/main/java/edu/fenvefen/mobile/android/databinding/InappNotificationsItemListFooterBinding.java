/*
 * Binds the footer row of the in-app notifications list, a RelativeLayout root holding a
 * ProgressBar and an error TextView. inflate builds the view and passes it to bind, which finds
 * progressBar, then txtError, and throws on the first one absent. Callers receive both views as
 * final fields of the returned binding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class InappNotificationsItemListFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtError;

  public InappNotificationsItemListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappNotificationsItemListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappNotificationsItemListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot stays false so the view returned is
    // the footer root, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.inapp_notifications_item_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappNotificationsItemListFooterBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the failure message names the right view; if progressBar
    // exists but txtError does not, id is R.id.txtError when the block is left.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new InappNotificationsItemListFooterBinding((RelativeLayout) rootView, progressBar,
          txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
