/*
 * Binds one messages_list_row_canvas row, a RelativeLayout root with images, text views and nested
 * layouts, to sixteen typed fields plus the root. inflate builds the tree, and bind fills every
 * field by id lookup in a fixed order, stopping at the first id not found and throwing with its
 * resource name. courseMessagesParentLayout is not looked up: it is the root itself, so it and
 * rootView name the same object. The holder keeps no other state, and callers set text and images
 * on the fields after bind returns.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;
import edu.fenvefen.mobile.android.widgets.CPTextView;

public final class MessagesListRowCanvasBinding implements ViewBinding {
    /**
     * Root of the row returned by getRoot. bind casts the passed view to RelativeLayout, so a
     * layout whose root has another type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView attachment;

    @NonNull
    public final ImageView blueDotImage;

    /**
     * Same reference as rootView, because bind assigns the root to it instead of searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout courseMessagesParentLayout;

    @NonNull
    public final CPTextView date;

    @NonNull
    public final CPTextView messagesDescTxt;

    @NonNull
    public final CPTextView messagesSubjectTxt;

    @NonNull
    public final TextView messagesTitle;

    @NonNull
    public final ImageView next;

    @NonNull
    public final CPTextView participantsName;

    @NonNull
    public final TextView starIcon;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout txtViewLayout;

    @NonNull
    public final RelativeLayout txtViewLayout1;

    @NonNull
    public final ImageView userIconLayout;

    @NonNull
    public final CPTextView userInitial;

    public MessagesListRowCanvasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachment,
            @NonNull ImageView blueDotImage, @NonNull RelativeLayout courseMessagesParentLayout, @NonNull CPTextView date,
            @NonNull CPTextView messagesDescTxt, @NonNull CPTextView messagesSubjectTxt, @NonNull TextView messagesTitle,
            @NonNull ImageView next, @NonNull CPTextView participantsName, @NonNull TextView starIcon,
            @NonNull LinearLayout statusLayout, @NonNull LinearLayout titleLayout, @NonNull LinearLayout txtViewLayout,
            @NonNull RelativeLayout txtViewLayout1, @NonNull ImageView userIconLayout, @NonNull CPTextView userInitial) {
        this.rootView = rootView;
        this.attachment = attachment;
        this.blueDotImage = blueDotImage;
        this.courseMessagesParentLayout = courseMessagesParentLayout;
        this.date = date;
        this.messagesDescTxt = messagesDescTxt;
        this.messagesSubjectTxt = messagesSubjectTxt;
        this.messagesTitle = messagesTitle;
        this.next = next;
        this.participantsName = participantsName;
        this.starIcon = starIcon;
        this.statusLayout = statusLayout;
        this.titleLayout = titleLayout;
        this.txtViewLayout = txtViewLayout;
        this.txtViewLayout1 = txtViewLayout1;
        this.userIconLayout = userIconLayout;
        this.userInitial = userInitial;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessagesListRowCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagesListRowCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The row joins parent only through addView
        // when attachToParent is true, and that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.messages_list_row_canvas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessagesListRowCanvasBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // Each failed lookup breaks out of this block past the return, so the throw after it runs
        // only on a miss, with id left at the lookup that failed.
        missingId: {
            id = R.id.attachment;
            ImageView attachment = ViewBindings.findChildViewById(rootView, id);
            if (attachment == null) {
                break missingId;
            }

            id = R.id.blueDotImage;
            ImageView blueDotImage = ViewBindings.findChildViewById(rootView, id);
            if (blueDotImage == null) {
                break missingId;
            }

            // The root is cast here instead of looked up, since the child search starts below the
            // root and would not return it. If the root is not a RelativeLayout, the cast throws
            // ClassCastException before the remaining lookups run.
            RelativeLayout courseMessagesParentLayout = (RelativeLayout) rootView;

            // Lookups go in field order, so when several ids are missing the exception names the
            // earliest one; a row lacking both date and userInitial reports date.
            id = R.id.date;
            CPTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.messagesDescTxt;
            CPTextView messagesDescTxt = ViewBindings.findChildViewById(rootView, id);
            if (messagesDescTxt == null) {
                break missingId;
            }

            id = R.id.messagesSubjectTxt;
            CPTextView messagesSubjectTxt = ViewBindings.findChildViewById(rootView, id);
            if (messagesSubjectTxt == null) {
                break missingId;
            }

            id = R.id.messagesTitle;
            TextView messagesTitle = ViewBindings.findChildViewById(rootView, id);
            if (messagesTitle == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.participantsName;
            CPTextView participantsName = ViewBindings.findChildViewById(rootView, id);
            if (participantsName == null) {
                break missingId;
            }

            id = R.id.starIcon;
            TextView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txtViewLayout;
            LinearLayout txtViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtViewLayout == null) {
                break missingId;
            }

            id = R.id.txtViewLayout1;
            RelativeLayout txtViewLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (txtViewLayout1 == null) {
                break missingId;
            }

            id = R.id.userIconLayout;
            ImageView userIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (userIconLayout == null) {
                break missingId;
            }

            id = R.id.userInitial;
            CPTextView userInitial = ViewBindings.findChildViewById(rootView, id);
            if (userInitial == null) {
                break missingId;
            }

            // The constructor stores every reference as given, so the holder is fully populated
            // only on this path. The same cast root goes in as rootView and again as
            // courseMessagesParentLayout.
            return new MessagesListRowCanvasBinding((RelativeLayout) rootView, attachment, blueDotImage,
                    courseMessagesParentLayout, date, messagesDescTxt, messagesSubjectTxt, messagesTitle, next,
                    participantsName, starIcon, statusLayout, titleLayout, txtViewLayout, txtViewLayout1, userIconLayout,
                    userInitial);
        }
        // getResourceName turns the failed id into package:type/entry form, so the message ends
        // with a name such as one whose entry is userInitial.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
