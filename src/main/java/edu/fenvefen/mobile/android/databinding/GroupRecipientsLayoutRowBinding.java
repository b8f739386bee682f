/*
 * Binds the group_recipients_layout_row layout, a LinearLayout root containing a CheckBox, nested
 * group layouts and text views for a group's initial, name and member count. inflate creates the
 * view tree and hands it to bind. bind resolves the seven children by id in declaration order and
 * either returns a binding holding all of them or throws on the first one it cannot find. Once
 * built, a binding's fields never change.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class GroupRecipientsLayoutRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CPTextView groupInitial;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final LinearLayout groupLayoutMain;

  @NonNull
  public final CPTextView groupName;

  @NonNull
  public final CPTextView membersCount;

  /**
   * Looked up beneath the root by its own id, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout parentLayout;

  public GroupRecipientsLayoutRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CPTextView groupInitial,
      @NonNull RelativeLayout groupLayout, @NonNull LinearLayout groupLayoutMain,
      @NonNull CPTextView groupName, @NonNull CPTextView membersCount,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupInitial = groupInitial;
    this.groupLayout = groupLayout;
    this.groupLayoutMain = groupLayoutMain;
    this.groupName = groupName;
    this.membersCount = membersCount;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupRecipientsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupRecipientsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false so the returned view is
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.group_recipients_layout_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupRecipientsLayoutRowBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the first missing view; for
    // example, a missing groupName leaves id at R.id.groupName.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.groupInitial;
      CPTextView groupInitial = ViewBindings.findChildViewById(rootView, id);
      if (groupInitial == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      RelativeLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupLayoutMain;
      LinearLayout groupLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutMain == null) {
        break missingId;
      }

      id = R.id.groupName;
      CPTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.membersCount;
      CPTextView membersCount = ViewBindings.findChildViewById(rootView, id);
      if (membersCount == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new GroupRecipientsLayoutRowBinding((LinearLayout) rootView, checkBox, groupInitial,
          groupLayout, groupLayoutMain, groupName, membersCount, parentLayout);
    }
    // The message uses the full resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
