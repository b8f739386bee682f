/*
 * Exposes typed references to the eleven child views of the fragment_profile_tab layout under its
 * LinearLayout root. Both inflate overloads produce the view tree and hand it to bind. bind
 * resolves the eleven ids one after another and builds the binding only if each one is found. The
 * first absent id ends binding with a NullPointerException that names it. Otherwise the fields
 * stay fixed for the life of the object, and getRoot returns the same root view.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class FragmentProfileTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView editProfileEmailTxt;

  @NonNull
  public final CPTextView profileAboutText;

  @NonNull
  public final CPTextView profileAddressTxt;

  @NonNull
  public final CPTextView profileEmailTxt;

  @NonNull
  public final CPTextView profileIdTxt;

  @NonNull
  public final ImageView profileLogoImg;

  @NonNull
  public final CPTextView profileNameTxt;

  @NonNull
  public final LinearLayout profileTabAboutLayout;

  @NonNull
  public final ScrollView profileTabScroller;

  @NonNull
  public final CPTextView profileTroubleTxt;

  @NonNull
  public final CPTextView viewEditProfileTxt;

  /**
   * Assigns the references without checks; only bind guarantees that none of them is null.
   */
  public FragmentProfileTabBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView editProfileEmailTxt, @NonNull CPTextView profileAboutText,
      @NonNull CPTextView profileAddressTxt, @NonNull CPTextView profileEmailTxt,
      @NonNull CPTextView profileIdTxt, @NonNull ImageView profileLogoImg,
      @NonNull CPTextView profileNameTxt, @NonNull LinearLayout profileTabAboutLayout,
      @NonNull ScrollView profileTabScroller, @NonNull CPTextView profileTroubleTxt,
      @NonNull CPTextView viewEditProfileTxt) {
    this.rootView = rootView;
    this.editProfileEmailTxt = editProfileEmailTxt;
    this.profileAboutText = profileAboutText;
    this.profileAddressTxt = profileAddressTxt;
    this.profileEmailTxt = profileEmailTxt;
    this.profileIdTxt = profileIdTxt;
    this.profileLogoImg = profileLogoImg;
    this.profileNameTxt = profileNameTxt;
    this.profileTabAboutLayout = profileTabAboutLayout;
    this.profileTabScroller = profileTabScroller;
    this.profileTroubleTxt = profileTroubleTxt;
    this.viewEditProfileTxt = viewEditProfileTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the inflated root is returned detached and without LayoutParams from
   * a container.
   */
  @NonNull
  public static FragmentProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only descendants of rootView, so a root view whose own id matches one of these ids
   * does not count as a match.
   */
  @NonNull
  public static FragmentProfileTabBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookup order is the field order. If both profileIdTxt and profileNameTxt are absent, only
    // R.id.profileIdTxt is reported, because its check comes first and ends the block.
    missingId: {
      id = R.id.editProfileEmailTxt;
      CPTextView editProfileEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailTxt == null) {
        break missingId;
      }

      id = R.id.profileAboutText;
      CPTextView profileAboutText = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutText == null) {
        break missingId;
      }

      id = R.id.profileAddressTxt;
      CPTextView profileAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileAddressTxt == null) {
        break missingId;
      }

      id = R.id.profileEmailTxt;
      CPTextView profileEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailTxt == null) {
        break missingId;
      }

      id = R.id.profileIdTxt;
      CPTextView profileIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileIdTxt == null) {
        break missingId;
      }

      id = R.id.profileLogoImg;
      ImageView profileLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (profileLogoImg == null) {
        break missingId;
      }

      id = R.id.profileNameTxt;
      CPTextView profileNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTxt == null) {
        break missingId;
      }

      id = R.id.profileTabAboutLayout;
      LinearLayout profileTabAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabAboutLayout == null) {
        break missingId;
      }

      id = R.id.profileTabScroller;
      ScrollView profileTabScroller = ViewBindings.findChildViewById(rootView, id);
      if (profileTabScroller == null) {
        break missingId;
      }

      id = R.id.profileTroubleTxt;
      CPTextView profileTroubleTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileTroubleTxt == null) {
        break missingId;
      }

      // The field viewEditProfileTxt maps to the layout id view_edit_profile_txt, the one
      // snake_case id among these lookups.
      id = R.id.view_edit_profile_txt;
      CPTextView viewEditProfileTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewEditProfileTxt == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentProfileTabBinding((LinearLayout) rootView, editProfileEmailTxt,
          profileAboutText, profileAddressTxt, profileEmailTxt, profileIdTxt, profileLogoImg,
          profileNameTxt, profileTabAboutLayout, profileTabScroller, profileTroubleTxt,
          viewEditProfileTxt);
    }
    // Turns the integer id into its resource name so the exception message identifies the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
