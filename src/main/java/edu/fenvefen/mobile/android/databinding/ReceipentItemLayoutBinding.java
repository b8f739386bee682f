/*
 * Declares the data-binding base for receipent_item_layout, holding its close ImageView and
 * recipient-name TextView as final fields. Construction is left to the subclass that data binding
 * produces, and the static inflate and bind methods reach it through ViewDataBinding. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so every path funnels
 * into the deprecated overloads that take an explicit component.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.fenvefen.mobile.android.R;

public abstract class ReceipentItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView txtViewRecipientName;

  public ReceipentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewClose, TextView txtViewRecipientName) {
    // _localFieldCount is the number of observable fields this binding watches, and it sizes the
    // listener storage in ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.txtViewRecipientName = txtViewRecipientName;
  }

  @NonNull
  public static ReceipentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceipentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and builds the binding for it, returning
    // it with the generic type fixed to this class.
    return ViewDataBinding.<ReceipentItemLayoutBinding>inflateInternal(inflater, R.layout.receipent_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceipentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceipentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ReceipentItemLayoutBinding>inflateInternal(inflater, R.layout.receipent_item_layout, null, false, component);
  }

  public static ReceipentItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceipentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding class for this layout id; the cast assumes
    // that view was inflated from receipent_item_layout.
    return (ReceipentItemLayoutBinding)bind(component, view, R.layout.receipent_item_layout);
  }
}
