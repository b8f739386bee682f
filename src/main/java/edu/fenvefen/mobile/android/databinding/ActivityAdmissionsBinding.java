/*
 * Binds the admissions screen layout to typed fields. The static inflate overloads build the view
 * tree from R.layout.activity_admissions and pass it to bind, which looks up every required child
 * by id and either builds an immutable holder or throws. The holder exposes a ScrollView root plus
 * text views, path button containers and paired parent/main LinearLayouts for several content
 * sections. The included connectivity layout is exposed as a nested
 * InternetConnectionLayoutBinding. All fields are final and set once in the constructor, and bind
 * only calls the constructor after every lookup has succeeded.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

/**
 * Implements ViewBinding, so callers can reach the root through getRoot without knowing the
 * concrete root type.
 */
public final class ActivityAdmissionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to ScrollView, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CPTextView admissionCenterHeaderTxt;

  @NonNull
  public final CPTextView admissionCenterTxt;

  @NonNull
  public final LinearLayout admissionParentLayout;

  @NonNull
  public final LinearLayout admissionParentMainLayout;

  @NonNull
  public final RelativeLayout btnFlexPath;

  @NonNull
  public final RelativeLayout btnGuidedPath;

  @NonNull
  public final CPTextView documentCenterHeaderTxt;

  @NonNull
  public final CPTextView documentCenterTxt;

  @NonNull
  public final LinearLayout documentParentLayout;

  @NonNull
  public final LinearLayout documentParentMainLayout;

  @NonNull
  public final CPTextView financeCenterHeaderTxt;

  @NonNull
  public final CPTextView financeCenterTxt;

  @NonNull
  public final LinearLayout financeParentLayout;

  @NonNull
  public final LinearLayout financeParentMainLayout;

  @NonNull
  public final TextView flexPathTxt;

  @NonNull
  public final TextView guidedPathTxt;

  @NonNull
  public final CPTextView newToCapellaHeaderTxt;

  @NonNull
  public final LinearLayout newToCapellaParentLayout;

  @NonNull
  public final LinearLayout newToCapellaParentMainLayout;

  @NonNull
  public final CPTextView newToCapellaTxt;

  /**
   * Holder for the included connectivity layout rather than a raw View;
   * InternetConnectionLayoutBinding.bind resolves its own children while this binding is being
   * built.
   */
  @NonNull
  public final InternetConnectionLayoutBinding noInternetLayoutSetting;

  @NonNull
  public final CPTextView onBoardingHeaderTxt;

  @NonNull
  public final LinearLayout onBoardingParentLayout;

  @NonNull
  public final LinearLayout onBoardingParentMainLayout;

  @NonNull
  public final CPTextView onBoardingTxt;

  /**
   * Stores references only and does no lookup or checking; bind is the path that guarantees each
   * argument was found in the tree.
   */
  public ActivityAdmissionsBinding(@NonNull ScrollView rootView,
      @NonNull CPTextView admissionCenterHeaderTxt, @NonNull CPTextView admissionCenterTxt,
      @NonNull LinearLayout admissionParentLayout, @NonNull LinearLayout admissionParentMainLayout,
      @NonNull RelativeLayout btnFlexPath, @NonNull RelativeLayout btnGuidedPath,
      @NonNull CPTextView documentCenterHeaderTxt, @NonNull CPTextView documentCenterTxt,
      @NonNull LinearLayout documentParentLayout, @NonNull LinearLayout documentParentMainLayout,
      @NonNull CPTextView financeCenterHeaderTxt, @NonNull CPTextView financeCenterTxt,
      @NonNull LinearLayout financeParentLayout, @NonNull LinearLayout financeParentMainLayout,
      @NonNull TextView flexPathTxt, @NonNull TextView guidedPathTxt,
      @NonNull CPTextView newToCapellaHeaderTxt, @NonNull LinearLayout newToCapellaParentLayout,
      @NonNull LinearLayout newToCapellaParentMainLayout, @NonNull CPTextView newToCapellaTxt,
      @NonNull InternetConnectionLayoutBinding noInternetLayoutSetting,
      @NonNull CPTextView onBoardingHeaderTxt, @NonNull LinearLayout onBoardingParentLayout,
      @NonNull LinearLayout onBoardingParentMainLayout, @NonNull CPTextView onBoardingTxt) {
    this.rootView = rootView;
    this.admissionCenterHeaderTxt = admissionCenterHeaderTxt;
    this.admissionCenterTxt = admissionCenterTxt;
    this.admissionParentLayout = admissionParentLayout;
    this.admissionParentMainLayout = admissionParentMainLayout;
    this.btnFlexPath = btnFlexPath;
    this.btnGuidedPath = btnGuidedPath;
    this.documentCenterHeaderTxt = documentCenterHeaderTxt;
    this.documentCenterTxt = documentCenterTxt;
    this.documentParentLayout = documentParentLayout;
    this.documentParentMainLayout = documentParentMainLayout;
    this.financeCenterHeaderTxt = financeCenterHeaderTxt;
    this.financeCenterTxt = financeCenterTxt;
    this.financeParentLayout = financeParentLayout;
    this.financeParentMainLayout = financeParentMainLayout;
    this.flexPathTxt = flexPathTxt;
    this.guidedPathTxt = guidedPathTxt;
    this.newToCapellaHeaderTxt = newToCapellaHeaderTxt;
    this.newToCapellaParentLayout = newToCapellaParentLayout;
    this.newToCapellaParentMainLayout = newToCapellaParentMainLayout;
    this.newToCapellaTxt = newToCapellaTxt;
    this.noInternetLayoutSetting = noInternetLayoutSetting;
    this.onBoardingHeaderTxt = onBoardingHeaderTxt;
    this.onBoardingParentLayout = onBoardingParentLayout;
    this.onBoardingParentMainLayout = onBoardingParentMainLayout;
    this.onBoardingTxt = onBoardingTxt;
  }

  /**
   * Returns the same ScrollView passed to the constructor, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and attachToParent false, so the
   * returned root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static ActivityAdmissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAdmissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. parent is used only to build layout params for the root,
    // and attachment happens separately, so bind receives the inflated root itself; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_admissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing from the inflated layout, bind throws here, possibly after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one that is absent; views
   * already found are discarded on failure.
   */
  @NonNull
  public static ActivityAdmissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.admissionCenterHeaderTxt;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // result is assigned to the declared type, so a view of another class under this id raises
      // ClassCastException instead of reaching the null check.
      CPTextView admissionCenterHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (admissionCenterHeaderTxt == null) {
        break missingId;
      }

      id = R.id.admissionCenterTxt;
      CPTextView admissionCenterTxt = ViewBindings.findChildViewById(rootView, id);
      if (admissionCenterTxt == null) {
        break missingId;
      }

      // Example: if the two text views above are found but this layout is absent, the break leaves
      // id at R.id.admissionParentLayout and the exception names that entry.
      id = R.id.admissionParentLayout;
      LinearLayout admissionParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (admissionParentLayout == null) {
        break missingId;
      }

      id = R.id.admissionParentMainLayout;
      LinearLayout admissionParentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (admissionParentMainLayout == null) {
        break missingId;
      }

      // The two path buttons are RelativeLayout containers, not Button widgets; their labels are
      // the separate flexPathTxt and guidedPathTxt views looked up below.
      id = R.id.btnFlexPath;
      RelativeLayout btnFlexPath = ViewBindings.findChildViewById(rootView, id);
      if (btnFlexPath == null) {
        break missingId;
      }

      id = R.id.btnGuidedPath;
      RelativeLayout btnGuidedPath = ViewBindings.findChildViewById(rootView, id);
      if (btnGuidedPath == null) {
        break missingId;
      }

      id = R.id.documentCenterHeaderTxt;
      CPTextView documentCenterHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (documentCenterHeaderTxt == null) {
        break missingId;
      }

      id = R.id.documentCenterTxt;
      CPTextView documentCenterTxt = ViewBindings.findChildViewById(rootView, id);
      if (documentCenterTxt == null) {
        break missingId;
      }

      id = R.id.documentParentLayout;
      LinearLayout documentParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentParentLayout == null) {
        break missingId;
      }

      id = R.id.documentParentMainLayout;
      LinearLayout documentParentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentParentMainLayout == null) {
        break missingId;
      }

      id = R.id.financeCenterHeaderTxt;
      CPTextView financeCenterHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (financeCenterHeaderTxt == null) {
        break missingId;
      }

      id = R.id.financeCenterTxt;
      CPTextView financeCenterTxt = ViewBindings.findChildViewById(rootView, id);
      if (financeCenterTxt == null) {
        break missingId;
      }

      id = R.id.financeParentLayout;
      LinearLayout financeParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeParentLayout == null) {
        break missingId;
      }

      id = R.id.financeParentMainLayout;
      LinearLayout financeParentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeParentMainLayout == null) {
        break missingId;
      }

      // Typed as a plain TextView, unlike the CPTextView headers, so any TextView subclass under
      // this id satisfies the lookup.
      id = R.id.flexPathTxt;
      TextView flexPathTxt = ViewBindings.findChildViewById(rootView, id);
      if (flexPathTxt == null) {
        break missingId;
      }

      id = R.id.guidedPathTxt;
      TextView guidedPathTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidedPathTxt == null) {
        break missingId;
      }

      id = R.id.newToCapellaHeaderTxt;
      CPTextView newToCapellaHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (newToCapellaHeaderTxt == null) {
        break missingId;
      }

      id = R.id.newToCapellaParentLayout;
      LinearLayout newToCapellaParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newToCapellaParentLayout == null) {
        break missingId;
      }

      id = R.id.newToCapellaParentMainLayout;
      LinearLayout newToCapellaParentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (newToCapellaParentMainLayout == null) {
        break missingId;
      }

      id = R.id.newToCapellaTxt;
      CPTextView newToCapellaTxt = ViewBindings.findChildViewById(rootView, id);
      if (newToCapellaTxt == null) {
        break missingId;
      }

      // The included connectivity layout is fetched as a plain View under its include id, because
      // only its root is needed here.
      id = R.id.noInternetLayout_setting;
      View noInternetLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayoutSetting == null) {
        break missingId;
      }
      // Binding the include can throw its own missing-view exception, which propagates out of this
      // bind before the remaining onBoarding lookups run.
      InternetConnectionLayoutBinding binding_noInternetLayoutSetting = InternetConnectionLayoutBinding.bind(noInternetLayoutSetting);

      id = R.id.onBoardingHeaderTxt;
      CPTextView onBoardingHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingHeaderTxt == null) {
        break missingId;
      }

      id = R.id.onBoardingParentLayout;
      LinearLayout onBoardingParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingParentLayout == null) {
        break missingId;
      }

      id = R.id.onBoardingParentMainLayout;
      LinearLayout onBoardingParentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingParentMainLayout == null) {
        break missingId;
      }

      id = R.id.onBoardingTxt;
      CPTextView onBoardingTxt = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTxt == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivityAdmissionsBinding((ScrollView) rootView, admissionCenterHeaderTxt,
          admissionCenterTxt, admissionParentLayout, admissionParentMainLayout, btnFlexPath,
          btnGuidedPath, documentCenterHeaderTxt, documentCenterTxt, documentParentLayout,
          documentParentMainLayout, financeCenterHeaderTxt, financeCenterTxt, financeParentLayout,
          financeParentMainLayout, flexPathTxt, guidedPathTxt, newToCapellaHeaderTxt,
          newToCapellaParentLayout, newToCapellaParentMainLayout, newToCapellaTxt,
          binding_noInternetLayoutSetting, onBoardingHeaderTxt, onBoardingParentLayout,
          onBoardingParentMainLayout, onBoardingTxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported with an unchecked NullPointerException, so a layout mismatch
    // fails at bind time without forcing callers to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
