package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

/**
 * The type Custom snackbar binding.
 */
public final class CustomSnackbarBinding implements ViewBinding {
  /**
   * Both fields are final. The text view must exist under the root or bind() throws.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView customSnackbarText;

  public CustomSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customSnackbarText) {
    this.rootView = rootView;
    this.customSnackbarText = customSnackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate custom snackbar binding.
   *
   * @param inflater the inflater
   * @return the custom snackbar binding
   */
  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate custom snackbar binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the custom snackbar binding
   */
  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the snackbar root rather than the parent. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind custom snackbar binding.
   *
   * @param rootView the root view
   * @return the custom snackbar binding
   */
  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // There is a single lookup. A miss reports custom_snackbar_text by resource name.
    missingId: {
      id = R.id.custom_snackbar_text;
      TextView customSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (customSnackbarText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomSnackbarBinding((LinearLayout) rootView, customSnackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
