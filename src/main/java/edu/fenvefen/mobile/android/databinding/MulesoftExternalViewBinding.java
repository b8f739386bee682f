/*
 * Binds a layout whose only named child is an included progress-bar layout, and exposes that child
 * as a nested ProgresssBarLayoutBinding rather than as a plain view. inflate builds the layout and
 * passes its root to bind, and bind then passes the found child on to
 * ProgresssBarLayoutBinding.bind.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class MulesoftExternalViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the included layout's root; that layout's own views are reached through the fields of
   * this nested binding.
   */
  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarNavigator;

  public MulesoftExternalViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgresssBarLayoutBinding centerProgressBarNavigator) {
    this.rootView = rootView;
    this.centerProgressBarNavigator = centerProgressBarNavigator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulesoftExternalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MulesoftExternalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching happens through the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mulesoft_external_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MulesoftExternalViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Only one id is checked, so any failure message can only name centerProgressBarNavigator.
    missingId: {
      id = R.id.centerProgressBarNavigator;
      View centerProgressBarNavigator = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBarNavigator == null) {
        break missingId;
      }
      // The found child is the root of the included layout, so it is bound on its own. An
      // exception thrown by that nested bind propagates unchanged and skips the message below.
      ProgresssBarLayoutBinding binding_centerProgressBarNavigator = ProgresssBarLayoutBinding.bind(centerProgressBarNavigator);

      // The cast requires the layout root to be a RelativeLayout.
      return new MulesoftExternalViewBinding((RelativeLayout) rootView,
          binding_centerProgressBarNavigator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
