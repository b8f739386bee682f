/*
 * Holds direct references to the views of the profile layout, whose root is a LinearLayout, and
 * builds them by inflating that layout or by wrapping an existing tree. bind looks up each
 * required child in a fixed order and wraps the two included layouts in their own bindings. On the
 * first id it cannot find, it throws with that id's resource name. No state exists beyond the
 * final fields set by the constructor.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CMultiSwipeRefreshLayout;
import edu.fenvefen.mobile.android.widgets.CViewPager;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgresssBarLayoutBinding centerProgressBarProfile;

  @NonNull
  public final TabItem idCardTabId;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CViewPager pagerForContainer;

  @NonNull
  public final TabLayout profileHostTab;

  @NonNull
  public final CMultiSwipeRefreshLayout profileSwipeToRefresh;

  @NonNull
  public final TabItem profileTabId;

  public ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgresssBarLayoutBinding centerProgressBarProfile, @NonNull TabItem idCardTabId,
      @NonNull InternetConnectionLayoutBinding networkLayout, @NonNull CViewPager pagerForContainer,
      @NonNull TabLayout profileHostTab, @NonNull CMultiSwipeRefreshLayout profileSwipeToRefresh,
      @NonNull TabItem profileTabId) {
    this.rootView = rootView;
    this.centerProgressBarProfile = centerProgressBarProfile;
    this.idCardTabId = idCardTabId;
    this.networkLayout = networkLayout;
    this.pagerForContainer = pagerForContainer;
    this.profileHostTab = profileHostTab;
    this.profileSwipeToRefresh = profileSwipeToRefresh;
    this.profileTabId = profileTabId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent, and it is then added by hand. A caller passing
    // attachToParent true must pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path, where id
    // still holds the id of the lookup that failed.
    missingId: {
      id = R.id.centerProgressBarProfile;
      View centerProgressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBarProfile != null) {
        // The include is found as a plain view and then wrapped by its own binding class.
        ProgresssBarLayoutBinding binding_centerProgressBarProfile = ProgresssBarLayoutBinding.bind(centerProgressBarProfile);
        id = R.id.idCardTabId;
        // findChildViewById searches below rootView, and its generic return casts the hit to the
        // declared type.
        TabItem idCardTabId = ViewBindings.findChildViewById(rootView, id);
        if (idCardTabId == null) {
          break missingId;
        }

        id = R.id.networkLayout;
        View networkLayout = ViewBindings.findChildViewById(rootView, id);
        if (networkLayout != null) {
          InternetConnectionLayoutBinding binding_networkLayout = InternetConnectionLayoutBinding.bind(networkLayout);
          id = R.id.pagerForContainer;
          CViewPager pagerForContainer = ViewBindings.findChildViewById(rootView, id);
          if (pagerForContainer == null) {
            break missingId;
          }

          id = R.id.profileHostTab;
          TabLayout profileHostTab = ViewBindings.findChildViewById(rootView, id);
          if (profileHostTab == null) {
            break missingId;
          }

          id = R.id.profileSwipeToRefresh;
          CMultiSwipeRefreshLayout profileSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
          if (profileSwipeToRefresh == null) {
            break missingId;
          }

          id = R.id.profileTabId;
          TabItem profileTabId = ViewBindings.findChildViewById(rootView, id);
          if (profileTabId == null) {
            break missingId;
          }

          // Reached only when all seven lookups succeeded; the cast requires the root of the tree
          // to be a LinearLayout.
          return new ActivityProfileBinding((LinearLayout) rootView, binding_centerProgressBarProfile,
              idCardTabId, binding_networkLayout, pagerForContainer, profileHostTab,
              profileSwipeToRefresh, profileTabId);
        }
      }
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name, so the
    // message names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
