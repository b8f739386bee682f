/*
 * Holds final references to every view of the activity_login layout, which a data-binding subclass
 * fills in. These include text labels, two input fields, images, layout containers, two progress
 * bars and a connection banner held as its own InternetConnectionLayoutBinding. Instances come
 * only from a concrete subclass, since the class is abstract. The static inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.activity_login, and the bind overloads
 * wrap a view that is already inflated. Overloads that omit the component supply
 * DataBindingUtil.getDefaultComponent(); the deprecated ones take it explicitly.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CPTextView applyToCapella;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomLayoutError;

  @NonNull
  public final CPTextView btnLogin;

  @NonNull
  public final ImageView checkBoxImg;

  @NonNull
  public final RelativeLayout checkboxLayout;

  @NonNull
  public final LinearLayout childLinearLayout;

  @NonNull
  public final CPTextView errorLabel;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final CPTextView errorMessage;

  @NonNull
  public final LinearLayout forgotLayout;

  @NonNull
  public final LinearLayout forgotLayoutAda;

  @NonNull
  public final CPTextView forgotUserTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CPTextView keepMeLbl;

  @NonNull
  public final CPTextView loginOrApplyText;

  @NonNull
  public final ImageView logoIV;

  /**
   * The only field held as a binding instead of a view; its children are reached through that
   * object.
   */
  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  @NonNull
  public final LinearLayout parentLinearLayout;

  /**
   * A ProgressBar separate from progressBar below; the two are distinct views and can be shown on
   * their own.
   */
  @NonNull
  public final ProgressBar pingAutoLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CPTextView resetPswTV;

  @NonNull
  public final CPTextView resetPswTVAda;

  @NonNull
  public final ImageView showPsw;

  @NonNull
  public final LinearLayout splashIllusionLayout;

  @NonNull
  public final CPTextView technicalSupport;

  @NonNull
  public final CPTextView technicalSupportError;

  /**
   * The two editable fields of the layout are typed as CPEditText, while the other text fields are
   * CPTextView.
   */
  @NonNull
  public final CPEditText txtEmail;

  @NonNull
  public final CPEditText txtPassword;

  @NonNull
  public final CPTextView versionTxt;

  @NonNull
  public final CPTextView versionTxtError;

  /**
   * Typed as a plain View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CPTextView welcome;

  /**
   * Takes the component, root and observed-field count for ViewDataBinding, then thirty-three view
   * references ordered by field name. The caller must keep this order exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CPTextView applyToCapella, RelativeLayout bottomLayout, LinearLayout bottomLayoutError,
      CPTextView btnLogin, ImageView checkBoxImg, RelativeLayout checkboxLayout,
      LinearLayout childLinearLayout, CPTextView errorLabel, LinearLayout errorLayout,
      CPTextView errorMessage, LinearLayout forgotLayout, LinearLayout forgotLayoutAda,
      CPTextView forgotUserTV, ImageView imageView, CPTextView keepMeLbl,
      CPTextView loginOrApplyText, ImageView logoIV, InternetConnectionLayoutBinding networkLayout,
      LinearLayout parentLinearLayout, ProgressBar pingAutoLogin, ProgressBar progressBar,
      CPTextView resetPswTV, CPTextView resetPswTVAda, ImageView showPsw,
      LinearLayout splashIllusionLayout, CPTextView technicalSupport,
      CPTextView technicalSupportError, CPEditText txtEmail, CPEditText txtPassword,
      CPTextView versionTxt, CPTextView versionTxtError, View view, CPTextView welcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyToCapella = applyToCapella;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutError = bottomLayoutError;
    this.btnLogin = btnLogin;
    this.checkBoxImg = checkBoxImg;
    this.checkboxLayout = checkboxLayout;
    this.childLinearLayout = childLinearLayout;
    this.errorLabel = errorLabel;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.forgotLayout = forgotLayout;
    this.forgotLayoutAda = forgotLayoutAda;
    this.forgotUserTV = forgotUserTV;
    this.imageView = imageView;
    this.keepMeLbl = keepMeLbl;
    this.loginOrApplyText = loginOrApplyText;
    this.logoIV = logoIV;
    this.networkLayout = networkLayout;
    this.parentLinearLayout = parentLinearLayout;
    this.pingAutoLogin = pingAutoLogin;
    this.progressBar = progressBar;
    this.resetPswTV = resetPswTV;
    this.resetPswTVAda = resetPswTVAda;
    this.showPsw = showPsw;
    this.splashIllusionLayout = splashIllusionLayout;
    this.technicalSupport = technicalSupport;
    this.technicalSupportError = technicalSupportError;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
    this.versionTxt = versionTxt;
    this.versionTxtError = versionTxtError;
    this.view = view;
    this.welcome = welcome;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so that the component-free and deprecated paths share
    // one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns its binding; root and
    // attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from ViewDataBinding, and the cast holds only if the view was inflated
    // from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
