/*
 * Binds the screen shown when the mobile app is not available to the user. It exposes five
 * CPTextView fields for the header, message and related links, plus two nested bindings for an
 * included network-status layout and an included toolbar. inflate builds
 * R.layout.no_access_to_mobile_app and calls bind. bind resolves the seven children in a fixed
 * order, binding each included layout as soon as its root is found. Any missing view, or a failure
 * inside a nested bind, ends the call with an exception before a binding is made.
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

public final class NoAccessToMobileAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView applyForAdmission;

  /**
   * A nested binding for the included network layout, built by
   * InternetConnectionLayoutBinding.bind on the child whose id is networkLayout.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView noAccessHeader;

  @NonNull
  public final CPTextView noAccessMessage;

  @NonNull
  public final CPTextView prospectiveStudentInfo;

  /**
   * A nested binding for the included toolbar, built the same way from the child whose id is
   * toolbarNoAccess.
   */
  @NonNull
  public final ToolbarNoAccessBinding toolbarNoAccess;

  @NonNull
  public final CPTextView trialCourse;

  public NoAccessToMobileAppBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView applyForAdmission,
      @NonNull InternetConnectionLayoutBinding networkLayout, @NonNull CPTextView noAccessHeader,
      @NonNull CPTextView noAccessMessage, @NonNull CPTextView prospectiveStudentInfo,
      @NonNull ToolbarNoAccessBinding toolbarNoAccess, @NonNull CPTextView trialCourse) {
    this.rootView = rootView;
    this.applyForAdmission = applyForAdmission;
    this.networkLayout = networkLayout;
    this.noAccessHeader = noAccessHeader;
    this.noAccessMessage = noAccessMessage;
    this.prospectiveStudentInfo = prospectiveStudentInfo;
    this.toolbarNoAccess = toolbarNoAccess;
    this.trialCourse = trialCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAccessToMobileAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAccessToMobileAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional addView below attaches the root and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.no_access_to_mobile_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAccessToMobileAppBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // For example, if applyForAdmission and networkLayout are found but noAccessHeader is missing,
    // the networkLayout binding has already been built by then but is dropped, and the error names
    // noAccessHeader.
    missingId: {
      id = R.id.applyForAdmission;
      CPTextView applyForAdmission = ViewBindings.findChildViewById(rootView, id);
      if (applyForAdmission == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // Binds the included layout right after its root is found. An exception from this nested
      // bind escapes directly, so the ids after it are never checked and the message below is not
      // built.
      InternetConnectionLayoutBinding binding_networkLayout = InternetConnectionLayoutBinding.bind(networkLayout);

      id = R.id.noAccessHeader;
      CPTextView noAccessHeader = ViewBindings.findChildViewById(rootView, id);
      if (noAccessHeader == null) {
        break missingId;
      }

      id = R.id.noAccessMessage;
      CPTextView noAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (noAccessMessage == null) {
        break missingId;
      }

      id = R.id.prospectiveStudentInfo;
      CPTextView prospectiveStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (prospectiveStudentInfo == null) {
        break missingId;
      }

      id = R.id.toolbarNoAccess;
      View toolbarNoAccess = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoAccess == null) {
        break missingId;
      }
      // Same pattern as the network layout: a failure inside ToolbarNoAccessBinding.bind leaves
      // trialCourse unchecked.
      ToolbarNoAccessBinding binding_toolbarNoAccess = ToolbarNoAccessBinding.bind(toolbarNoAccess);

      id = R.id.trialCourse;
      CPTextView trialCourse = ViewBindings.findChildViewById(rootView, id);
      if (trialCourse == null) {
        break missingId;
      }

      // Needs every lookup and both nested binds to succeed; the LinearLayout cast is checked only
      // at this last step.
      return new NoAccessToMobileAppBinding((LinearLayout) rootView, applyForAdmission,
          binding_networkLayout, noAccessHeader, noAccessMessage, prospectiveStudentInfo,
          binding_toolbarNoAccess, trialCourse);
    }
    // The id here is the first missing direct lookup; failures inside nested bindings never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
