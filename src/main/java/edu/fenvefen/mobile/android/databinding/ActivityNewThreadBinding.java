/*
 * Declares typed public handles to the views of the activity_new_thread layout, so callers can
 * reach each view without looking it up. Views from included layouts are exposed as their own
 * nested binding objects rather than raw views. Every static inflate and bind entry point passes
 * the layout id to the data-binding library, which builds the concrete subclass
 * (ActivityNewThreadBindingImpl) that supplies the constructor arguments. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPEditText;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public abstract class ActivityNewThreadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout createPostParent;

  /**
   * failsLayout and networkLayout wrap included views in their own bindings; despite the NonNull
   * annotation, the subclass passes null when the corresponding view is absent.
   */
  @NonNull
  public final PostFailureLayoutBinding failsLayout;

  @NonNull
  public final InternetConnectionLayoutBinding networkLayout;

  /**
   * Binding of the included toolbar, which the subclass registers as a contained binding and
   * observes as local field 0.
   */
  @NonNull
  public final ToolbarGenericBinding newThreadToolbar;

  @NonNull
  public final CPTextView postNameTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CPTextView responseNameTxt;

  @NonNull
  public final CPTextView saveAsDraftTxt;

  @NonNull
  public final CPTextView submitPostTxt;

  @NonNull
  public final CPEditText threadBodyEditTxt;

  @NonNull
  public final CPEditText threadSubjectEditTxt;

  @NonNull
  public final View view;

  @NonNull
  public final CPTextView viewDescriptionTxt;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 1, for
   * the toolbar.
   */
  public ActivityNewThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, LinearLayout createPostParent, PostFailureLayoutBinding failsLayout,
      InternetConnectionLayoutBinding networkLayout, ToolbarGenericBinding newThreadToolbar,
      CPTextView postNameTxt, ProgressBar progressBar, CPTextView responseNameTxt,
      CPTextView saveAsDraftTxt, CPTextView submitPostTxt, CPEditText threadBodyEditTxt,
      CPEditText threadSubjectEditTxt, View view, CPTextView viewDescriptionTxt) {
    // The superclass keeps the component and the root view, which rebinding and lifecycle handling
    // use later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.createPostParent = createPostParent;
    this.failsLayout = failsLayout;
    this.networkLayout = networkLayout;
    this.newThreadToolbar = newThreadToolbar;
    this.postNameTxt = postNameTxt;
    this.progressBar = progressBar;
    this.responseNameTxt = responseNameTxt;
    this.saveAsDraftTxt = saveAsDraftTxt;
    this.submitPostTxt = submitPostTxt;
    this.threadBodyEditTxt = threadBodyEditTxt;
    this.threadSubjectEditTxt = threadSubjectEditTxt;
    this.view = view;
    this.viewDescriptionTxt = viewDescriptionTxt;
  }

  @NonNull
  public static ActivityNewThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_new_thread and returns the binding that the library
    // creates for that layout id.
    return ViewDataBinding.<ActivityNewThreadBinding>inflateInternal(inflater, R.layout.activity_new_thread, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityNewThreadBinding>inflateInternal(inflater, R.layout.activity_new_thread, null, false, component);
  }

  public static ActivityNewThreadBinding bind(@NonNull View view) {
    // For a view that is already inflated from activity_new_thread; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast relies on that id being
    // activity_new_thread.
    return (ActivityNewThreadBinding)bind(component, view, R.layout.activity_new_thread);
  }
}
