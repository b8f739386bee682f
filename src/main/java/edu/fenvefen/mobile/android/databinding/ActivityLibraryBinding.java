/*
 * Binds the library screen: inflate builds activity_library, and bind collects its six required
 * children into final fields. The connection banner is wrapped in its own
 * InternetConnectionLayoutBinding. The lookups run in a fixed order, and the first absent view
 * stops the process with a NullPointerException naming it, so a partly filled binding is never
 * returned.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ActivityLibraryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView databaseTxt;

  @NonNull
  public final CPTextView internationalText;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Declared as a ScrollView, so the view with this id must be one; otherwise the assignment in
   * bind fails.
   */
  @NonNull
  public final ScrollView parentLinearLayout;

  @NonNull
  public final CPTextView summonTxt;

  @NonNull
  public final CPTextView tollFreeTxt;

  public ActivityLibraryBinding(@NonNull LinearLayout rootView, @NonNull CPTextView databaseTxt,
      @NonNull CPTextView internationalText, @NonNull InternetConnectionLayoutBinding networkLayout,
      @NonNull ScrollView parentLinearLayout, @NonNull CPTextView summonTxt,
      @NonNull CPTextView tollFreeTxt) {
    this.rootView = rootView;
    this.databaseTxt = databaseTxt;
    this.internationalText = internationalText;
    this.networkLayout = networkLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.summonTxt = summonTxt;
    this.tollFreeTxt = tollFreeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always runs on the new root; a given parent only
    // supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.database_txt;
      CPTextView databaseTxt = ViewBindings.findChildViewById(rootView, id);
      if (databaseTxt == null) {
        break missingId;
      }

      id = R.id.international_text;
      CPTextView internationalText = ViewBindings.findChildViewById(rootView, id);
      if (internationalText == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // Runs the nested binding's own lookups inside the found child; if those fail, its exception
      // comes out of this call.
      InternetConnectionLayoutBinding binding_networkLayout = InternetConnectionLayoutBinding.bind(networkLayout);

      id = R.id.parent_linear_layout;
      ScrollView parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.summon_txt;
      CPTextView summonTxt = ViewBindings.findChildViewById(rootView, id);
      if (summonTxt == null) {
        break missingId;
      }

      id = R.id.toll_free_txt;
      CPTextView tollFreeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tollFreeTxt == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityLibraryBinding((LinearLayout) rootView, databaseTxt, internationalText,
          binding_networkLayout, parentLinearLayout, summonTxt, tollFreeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
