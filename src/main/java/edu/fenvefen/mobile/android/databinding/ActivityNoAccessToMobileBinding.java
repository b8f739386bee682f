/*
 * Holds typed references to the views of the no-access-to-mobile screen under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, which looks up seven required children by id
 * and wraps them in an immutable holder. If any of those views is missing, bind throws a
 * NullPointerException that names the absent resource instead of returning a partial binding.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ActivityNoAccessToMobileBinding implements ViewBinding {
  @NonNull
  public final CPTextView applyAdmissionTxt;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backButtonLL;

  @NonNull
  public final CPTextView backTxt;

  @NonNull
  public final RelativeLayout blogRelative;

  @NonNull
  public final CPTextView propectiveInfoTxt;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView trialCourseTxt;

  public ActivityNoAccessToMobileBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView applyAdmissionTxt, @NonNull ImageView backButton,
      @NonNull LinearLayout backButtonLL, @NonNull CPTextView backTxt,
      @NonNull RelativeLayout blogRelative, @NonNull CPTextView propectiveInfoTxt,
      @NonNull CPTextView trialCourseTxt) {
    this.rootView = rootView;
    this.applyAdmissionTxt = applyAdmissionTxt;
    this.backButton = backButton;
    this.backButtonLL = backButtonLL;
    this.backTxt = backTxt;
    this.blogRelative = blogRelative;
    this.propectiveInfoTxt = propectiveInfoTxt;
    this.trialCourseTxt = trialCourseTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoAccessToMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoAccessToMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the view is
    // attached separately below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_no_access_to_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoAccessToMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; success returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = 2131361941;
      CPTextView applyAdmissionTxt = ViewBindings.findChildViewById(rootView, id);
      if (applyAdmissionTxt == null) {
        break missingId;
      }

      id = 2131361991;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131361993;
      LinearLayout backButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLL == null) {
        break missingId;
      }

      id = R.id.backTxt;
      CPTextView backTxt = ViewBindings.findChildViewById(rootView, id);
      if (backTxt == null) {
        break missingId;
      }

      id = R.id.blog_relative;
      RelativeLayout blogRelative = ViewBindings.findChildViewById(rootView, id);
      if (blogRelative == null) {
        break missingId;
      }

      id = 2131362883;
      CPTextView propectiveInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (propectiveInfoTxt == null) {
        break missingId;
      }

      id = 2131363227;
      CPTextView trialCourseTxt = ViewBindings.findChildViewById(rootView, id);
      if (trialCourseTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNoAccessToMobileBinding((LinearLayout) rootView, applyAdmissionTxt,
          backButton, backButtonLL, backTxt, blogRelative, propectiveInfoTxt, trialCourseTxt);
    }
    // getResourceName turns the id into a package:type/name string for the message, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
