/*
 * Holds typed references to the views of the row_discussion_topic_canvas layout, whose root is a
 * LinearLayout. The inflate methods create the layout and then delegate to bind, and bind can also
 * wrap a root that already exists. It looks up fifteen child views in a fixed order and builds the
 * binding only when all of them are present. The first id without a match is reported in a
 * NullPointerException, so callers never see a binding with a null field.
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

/**
 * Every field is final and assigned once, so the binding always points at the view tree it was
 * built from and cannot be re-pointed to another row.
 */
public final class RowDiscussionTopicCanvasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView blueDot;

  @NonNull
  public final LinearLayout discussionForumGroupHeader;

  @NonNull
  public final RelativeLayout discussionForumListItem;

  @NonNull
  public final CPTextView discussionGroupTitleTxt;

  @NonNull
  public final CPTextView discussionTitleTxt;

  @NonNull
  public final CPTextView discussionTopicDate;

  @NonNull
  public final CPTextView dotTxt;

  @NonNull
  public final CPTextView goToCourseMenu;

  @NonNull
  public final CPTextView gradePointsTxt;

  @NonNull
  public final LinearLayout mainLayoutForForum;

  @NonNull
  public final ImageView rtChevi;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final CPTextView unreadReplyForumTxt;

  @NonNull
  public final LinearLayout unreadReplyLayout;

  @NonNull
  public final LinearLayout yellodigLayout;

  /**
   * Performs no checks of its own; the non-null guarantee comes from bind, so anyone calling this
   * constructor directly must supply every view themselves.
   */
  public RowDiscussionTopicCanvasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView blueDot, @NonNull LinearLayout discussionForumGroupHeader,
      @NonNull RelativeLayout discussionForumListItem,
      @NonNull CPTextView discussionGroupTitleTxt, @NonNull CPTextView discussionTitleTxt,
      @NonNull CPTextView discussionTopicDate, @NonNull CPTextView dotTxt,
      @NonNull CPTextView goToCourseMenu, @NonNull CPTextView gradePointsTxt,
      @NonNull LinearLayout mainLayoutForForum, @NonNull ImageView rtChevi,
      @NonNull View separatorLine, @NonNull CPTextView unreadReplyForumTxt,
      @NonNull LinearLayout unreadReplyLayout, @NonNull LinearLayout yellodigLayout) {
    this.rootView = rootView;
    this.blueDot = blueDot;
    this.discussionForumGroupHeader = discussionForumGroupHeader;
    this.discussionForumListItem = discussionForumListItem;
    this.discussionGroupTitleTxt = discussionGroupTitleTxt;
    this.discussionTitleTxt = discussionTitleTxt;
    this.discussionTopicDate = discussionTopicDate;
    this.dotTxt = dotTxt;
    this.goToCourseMenu = goToCourseMenu;
    this.gradePointsTxt = gradePointsTxt;
    this.mainLayoutForForum = mainLayoutForForum;
    this.rtChevi = rtChevi;
    this.separatorLine = separatorLine;
    this.unreadReplyForumTxt = unreadReplyForumTxt;
    this.unreadReplyLayout = unreadReplyLayout;
    this.yellodigLayout = yellodigLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDiscussionTopicCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not resolved at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDiscussionTopicCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view itself; a non-null parent is used
    // only to build fitting layout params for the root.
    View root = inflater.inflate(R.layout.row_discussion_topic_canvas, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDiscussionTopicCanvasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block, jumping past the return straight to the throw,
    // and id is left holding the failing id.
    missingId: {
      // Lookups run in this order and stop at the first null, so the reported id is the earliest
      // missing one in this sequence, not necessarily the only missing one.
      id = R.id.blueDot;
      ImageView blueDot = ViewBindings.findChildViewById(rootView, id);
      if (blueDot == null) {
        break missingId;
      }

      id = R.id.discussionForumGroupHeader;
      LinearLayout discussionForumGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (discussionForumGroupHeader == null) {
        break missingId;
      }

      id = R.id.discussionForumListItem;
      RelativeLayout discussionForumListItem = ViewBindings.findChildViewById(rootView, id);
      if (discussionForumListItem == null) {
        break missingId;
      }

      id = R.id.discussionGroupTitleTxt;
      CPTextView discussionGroupTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (discussionGroupTitleTxt == null) {
        break missingId;
      }

      id = R.id.discussionTitleTxt;
      CPTextView discussionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (discussionTitleTxt == null) {
        break missingId;
      }

      id = R.id.discussionTopicDate;
      CPTextView discussionTopicDate = ViewBindings.findChildViewById(rootView, id);
      if (discussionTopicDate == null) {
        break missingId;
      }

      id = R.id.dotTxt;
      CPTextView dotTxt = ViewBindings.findChildViewById(rootView, id);
      if (dotTxt == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so searching the layout for
      // the field name goToCourseMenu will not find this view.
      id = R.id.go_to_course_menu;
      CPTextView goToCourseMenu = ViewBindings.findChildViewById(rootView, id);
      if (goToCourseMenu == null) {
        break missingId;
      }

      id = R.id.gradePointsTxt;
      CPTextView gradePointsTxt = ViewBindings.findChildViewById(rootView, id);
      if (gradePointsTxt == null) {
        break missingId;
      }

      id = R.id.mainLayoutForForum;
      LinearLayout mainLayoutForForum = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForForum == null) {
        break missingId;
      }

      id = R.id.rtChevi;
      ImageView rtChevi = ViewBindings.findChildViewById(rootView, id);
      if (rtChevi == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.unreadReplyForumTxt;
      CPTextView unreadReplyForumTxt = ViewBindings.findChildViewById(rootView, id);
      if (unreadReplyForumTxt == null) {
        break missingId;
      }

      id = R.id.unreadReplyLayout;
      LinearLayout unreadReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadReplyLayout == null) {
        break missingId;
      }

      id = R.id.yellodigLayout;
      LinearLayout yellodigLayout = ViewBindings.findChildViewById(rootView, id);
      if (yellodigLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException even when every child was found.
      return new RowDiscussionTopicCanvasBinding((LinearLayout) rootView, blueDot,
          discussionForumGroupHeader, discussionForumListItem, discussionGroupTitleTxt,
          discussionTitleTxt, discussionTopicDate, dotTxt, goToCourseMenu, gradePointsTxt,
          mainLayoutForForum, rtChevi, separatorLine, unreadReplyForumTxt, unreadReplyLayout,
          yellodigLayout);
    }
    // Converts the int id into its resource name so the error points at a named view.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins a fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
