/*
 * Binds a layout whose only required child is an included progress bar, wrapped in a
 * ProgresssBarLayoutBinding beneath a RelativeLayout root. inflate builds the tree from
 * R.layout.activity_airship_navigator, and bind either builds the holder or throws with the
 * missing id's name.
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

public final class ActivityAirshipNavigatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarNavigator;

  public ActivityAirshipNavigatorBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityAirshipNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirshipNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_airship_navigator, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirshipNavigatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_progress_bar_navigator;
      // The include is found as a plain View by its include id; ProgresssBarLayoutBinding.bind
      // then resolves its inner views and can throw on its own.
      View centerProgressBarNavigator = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBarNavigator == null) {
        break missingId;
      }
      ProgresssBarLayoutBinding binding_centerProgressBarNavigator = ProgresssBarLayoutBinding.bind(centerProgressBarNavigator);

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityAirshipNavigatorBinding((RelativeLayout) rootView,
          binding_centerProgressBarNavigator);
    }
    // This point is reached only through the break above, so id is the include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
