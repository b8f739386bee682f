/*
 * Wraps the inflated financial toolbar layout with typed references to four child views plus its
 * root. inflate builds the tree and passes the new root to bind. bind finds each required child by
 * id, throws naming the first missing one, and otherwise returns an immutable holder. getRoot and
 * toolbar both give back the top-level LinearLayout.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class ToolbarFinancialBinding implements ViewBinding {
  /**
   * The layout's top view; toolbar refers to the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout blogRelative;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final CPTextView headerTxt;

  @NonNull
  public final LinearLayout toolbar;

  public ToolbarFinancialBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout blogRelative, @NonNull ImageView dotImage,
      @NonNull CPTextView headerTxt, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blogRelative = blogRelative;
    this.dotImage = dotImage;
    this.headerTxt = headerTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent and uses parent only for layout
    // params, so bind sees the layout's own top view.
    View root = inflater.inflate(R.layout.toolbar_financial, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFinancialBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id set to the view that was not found, so the constructor runs
    // only when all four children exist.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blog_relative;
      LinearLayout blogRelative = ViewBindings.findChildViewById(rootView, id);
      if (blogRelative == null) {
        break missingId;
      }

      id = R.id.dotImage;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      CPTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      // The root doubles as the toolbar; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout toolbar = (LinearLayout) rootView;

      return new ToolbarFinancialBinding((LinearLayout) rootView, backButton, blogRelative,
          dotImage, headerTxt, toolbar);
    }
    // Converts the missing numeric id into its package:type/name form so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
