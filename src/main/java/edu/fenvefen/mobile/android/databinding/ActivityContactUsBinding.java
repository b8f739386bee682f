/*
 * Holds direct references to the views of the activity_contact_us layout so callers can reach them
 * without repeated lookups. Both inflate paths create the layout and pass its root to bind. Bind
 * looks up eleven text views and one included network layout by id, wraps the include in its own
 * binding, and only then builds the instance. A layout that lacks any required view makes bind
 * throw instead of returning a partly filled binding, so an instance built through bind has every
 * field set.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView academicAdvisingButton;

  @NonNull
  public final CPTextView capellaAddress;

  @NonNull
  public final CPTextView capellaCampusButton;

  @NonNull
  public final CPTextView capellaVersion;

  @NonNull
  public final CPTextView internationalNo;

  @NonNull
  public final CPTextView mailHeader;

  /**
   * Binding for the included layout found under R.id.networkLayout, not the raw included view
   * itself.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final CPTextView phoneHeader;

  @NonNull
  public final CPTextView technicalSupportButton;

  @NonNull
  public final CPTextView tollFreeNoCapella;

  @NonNull
  public final CPTextView tollFreeNoSecond;

  @NonNull
  public final CPTextView webHeader;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none of them
   * is null.
   */
  public ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView academicAdvisingButton, @NonNull CPTextView capellaAddress,
      @NonNull CPTextView capellaCampusButton, @NonNull CPTextView capellaVersion,
      @NonNull CPTextView internationalNo, @NonNull CPTextView mailHeader,
      @NonNull InternetConnectionLayoutBinding networkLayout, @NonNull CPTextView phoneHeader,
      @NonNull CPTextView technicalSupportButton, @NonNull CPTextView tollFreeNoCapella,
      @NonNull CPTextView tollFreeNoSecond, @NonNull CPTextView webHeader) {
    this.rootView = rootView;
    this.academicAdvisingButton = academicAdvisingButton;
    this.capellaAddress = capellaAddress;
    this.capellaCampusButton = capellaCampusButton;
    this.capellaVersion = capellaVersion;
    this.internationalNo = internationalNo;
    this.mailHeader = mailHeader;
    this.networkLayout = networkLayout;
    this.phoneHeader = phoneHeader;
    this.technicalSupportButton = technicalSupportButton;
    this.tollFreeNoCapella = tollFreeNoCapella;
    this.tollFreeNoSecond = tollFreeNoSecond;
    this.webHeader = webHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching during inflation would return the
    // parent rather than the new root that bind needs; attaching is done by hand below instead.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // and only a full pass through every lookup reaches the return inside.
    missingId: {
      id = R.id.academic_advising_button;
      CPTextView academicAdvisingButton = ViewBindings.findChildViewById(rootView, id);
      if (academicAdvisingButton == null) {
        break missingId;
      }

      id = R.id.capellaAddress;
      CPTextView capellaAddress = ViewBindings.findChildViewById(rootView, id);
      if (capellaAddress == null) {
        break missingId;
      }

      id = R.id.capellaCampusButton;
      CPTextView capellaCampusButton = ViewBindings.findChildViewById(rootView, id);
      if (capellaCampusButton == null) {
        break missingId;
      }

      id = R.id.capellaVersion;
      CPTextView capellaVersion = ViewBindings.findChildViewById(rootView, id);
      if (capellaVersion == null) {
        break missingId;
      }

      id = R.id.international_no;
      CPTextView internationalNo = ViewBindings.findChildViewById(rootView, id);
      if (internationalNo == null) {
        break missingId;
      }

      id = R.id.mailHeader;
      CPTextView mailHeader = ViewBindings.findChildViewById(rootView, id);
      if (mailHeader == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      // The include is found as a plain View and then given its own binding, which resolves the
      // include's inner views.
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      InternetConnectionLayoutBinding binding_networkLayout = InternetConnectionLayoutBinding.bind(networkLayout);

      id = R.id.phoneHeader;
      CPTextView phoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeader == null) {
        break missingId;
      }

      id = R.id.technical_support_button;
      CPTextView technicalSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (technicalSupportButton == null) {
        break missingId;
      }

      id = R.id.tollFreeNoCapella;
      CPTextView tollFreeNoCapella = ViewBindings.findChildViewById(rootView, id);
      if (tollFreeNoCapella == null) {
        break missingId;
      }

      id = R.id.tollFreeNoSecond;
      CPTextView tollFreeNoSecond = ViewBindings.findChildViewById(rootView, id);
      if (tollFreeNoSecond == null) {
        break missingId;
      }

      id = R.id.webHeader;
      CPTextView webHeader = ViewBindings.findChildViewById(rootView, id);
      if (webHeader == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when every child was found.
      return new ActivityContactUsBinding((LinearLayout) rootView, academicAdvisingButton,
          capellaAddress, capellaCampusButton, capellaVersion, internationalNo, mailHeader,
          binding_networkLayout, phoneHeader, technicalSupportButton, tollFreeNoCapella,
          tollFreeNoSecond, webHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing webHeader view gives a message ending in id/webHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
