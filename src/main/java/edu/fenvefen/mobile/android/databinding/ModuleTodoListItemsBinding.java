/*
 * Binds module_todo_list_items, a LinearLayout root, to typed fields. Its descendants include a
 * CardView, an inner LinearLayout, due date and item text views, an image and a separator view.
 * inflate builds the tree from the layout resource, and bind resolves each id in field order.
 * Every lookup must succeed: the first absent id ends the search, and bind throws with that id's
 * resource name instead of returning a holder with gaps.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ModuleTodoListItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView courseWorkListItemCardLayout;

    @NonNull
    public final LinearLayout courseWorkListItemLayout;

    @NonNull
    public final TextView dueDate;

    @NonNull
    public final TextView expandedListItem;

    @NonNull
    public final ImageView idIVCourseImage;

    /**
     * Typed as plain View, so any view class with id separatorLine satisfies bind, and no subtype
     * cast applies to it.
     */
    @NonNull
    public final View separatorLine;

    public ModuleTodoListItemsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView courseWorkListItemCardLayout, @NonNull LinearLayout courseWorkListItemLayout,
            @NonNull TextView dueDate, @NonNull TextView expandedListItem, @NonNull ImageView idIVCourseImage,
            @NonNull View separatorLine) {
        this.rootView = rootView;
        this.courseWorkListItemCardLayout = courseWorkListItemCardLayout;
        this.courseWorkListItemLayout = courseWorkListItemLayout;
        this.dueDate = dueDate;
        this.expandedListItem = expandedListItem;
        this.idIVCourseImage = idIVCourseImage;
        this.separatorLine = separatorLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleTodoListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTodoListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params to the inflated root. Attachment happens through
        // addView and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.module_todo_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTodoListItemsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // Each failed lookup jumps past the return, leaving id at the failing id. For example, a
        // layout lacking dueDate and separatorLine reaches the throw with id equal to
        // R.id.dueDate, since dueDate is checked third and the search never gets to separatorLine.
        missingId: {
            id = R.id.courseWorkListItemCardLayout;
            // The generic lookup result is cast to the declared type, so a view with this id that
            // is not a CardView raises ClassCastException here instead of yielding null.
            CardView courseWorkListItemCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseWorkListItemCardLayout == null) {
                break missingId;
            }

            id = R.id.courseWorkListItemLayout;
            LinearLayout courseWorkListItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseWorkListItemLayout == null) {
                break missingId;
            }

            id = R.id.dueDate;
            TextView dueDate = ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.expandedListItem;
            TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
            if (expandedListItem == null) {
                break missingId;
            }

            id = R.id.idIVCourseImage;
            ImageView idIVCourseImage = ViewBindings.findChildViewById(rootView, id);
            if (idIVCourseImage == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. The six found views are passed to
            // the constructor in field order.
            return new ModuleTodoListItemsBinding((LinearLayout) rootView, courseWorkListItemCardLayout,
                    courseWorkListItemLayout, dueDate, expandedListItem, idIVCourseImage, separatorLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
