/*
 * Binds the navigation header layout, which holds the user id text, the user logo image and the
 * user name text. inflate inflates R.layout.nav_header_menu and then calls bind. bind finds the
 * three views in a fixed order and throws on the first one absent, so a binding always has all
 * three set. Callers then write user details straight into the public final fields.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

/**
 * Instances can only be obtained through bind in practice, since the constructor takes views that
 * bind has already found.
 */
public final class NavHeaderMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userIdTxt;

  @NonNull
  public final ImageView userLogoImg;

  @NonNull
  public final TextView userNameTxt;

  public NavHeaderMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView userIdTxt,
      @NonNull ImageView userLogoImg, @NonNull TextView userNameTxt) {
    this.rootView = rootView;
    this.userIdTxt = userIdTxt;
    this.userLogoImg = userLogoImg;
    this.userNameTxt = userNameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent true adds it below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // For example, if user_id_txt and user_logo_img are found but user_name_txt is missing, id
    // ends as R.id.user_name_txt and the error names that view.
    missingId: {
      id = R.id.user_id_txt;
      TextView userIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (userIdTxt == null) {
        break missingId;
      }

      id = R.id.user_logo_img;
      ImageView userLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (userLogoImg == null) {
        break missingId;
      }

      id = R.id.user_name_txt;
      TextView userNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (userNameTxt == null) {
        break missingId;
      }

      // Casts the root last, so a root that is not a LinearLayout throws ClassCastException only
      // after all three lookups succeed.
      return new NavHeaderMenuBinding((LinearLayout) rootView, userIdTxt, userLogoImg,
          userNameTxt);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
