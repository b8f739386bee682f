/*
 * Binds row_canvas_study, exposing its root LinearLayout and one CPTextView title. Both inflate
 * overloads inflate the row without attaching, optionally add it to the parent, and call bind.
 * bind looks up only the title by id; studyParentCanvasLayout is not searched for but set to the
 * root view itself. So rootView and studyParentCanvasLayout refer to the same object.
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

public final class RowCanvasStudyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CPTextView pagesTitleTxt;

  /**
   * Holds the same LinearLayout as rootView, since bind passes the root cast to LinearLayout for
   * both.
   */
  @NonNull
  public final LinearLayout studyParentCanvasLayout;

  public RowCanvasStudyBinding(@NonNull LinearLayout rootView,
      @NonNull CPTextView pagesTitleTxt, @NonNull LinearLayout studyParentCanvasLayout) {
    this.rootView = rootView;
    this.pagesTitleTxt = pagesTitleTxt;
    this.studyParentCanvasLayout = studyParentCanvasLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCanvasStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCanvasStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row rather than the parent, and bind needs that
    // row.
    View root = inflater.inflate(R.layout.row_canvas_study, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCanvasStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Only pagesTitleTxt can trigger the break, so a failure message from this bind can only name
    // that id.
    missingId: {
      id = R.id.pagesTitleTxt;
      CPTextView pagesTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagesTitleTxt == null) {
        break missingId;
      }

      // The root is reused instead of being found by id, so no null check is needed; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout studyParentCanvasLayout = (LinearLayout) rootView;

      return new RowCanvasStudyBinding((LinearLayout) rootView, pagesTitleTxt,
          studyParentCanvasLayout);
    }
    // id is still R.id.pagesTitleTxt here, so the message ends with "id/pagesTitleTxt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
