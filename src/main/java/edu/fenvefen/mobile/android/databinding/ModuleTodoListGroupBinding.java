/*
 * Binds module_todo_list_group, a LinearLayout root with a downImg image and a list_title text
 * view, to typed fields. inflate builds the tree, and bind looks up the image first and the title
 * second. It returns the holder only when both exist and otherwise throws with the resource name
 * of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ModuleTodoListGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView downImg;

    @NonNull
    public final TextView listTitle;

    public ModuleTodoListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView downImg,
            @NonNull TextView listTitle) {
        this.rootView = rootView;
        this.downImg = downImg;
        this.listTitle = listTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleTodoListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleTodoListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_todo_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleTodoListGroupBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        // A break leaves this block before the return, so the throw below runs only on a miss. If
        // both views are absent, id is R.id.downImg, because the search stops at the first
        // failure.
        missingId: {
            id = R.id.downImg;
            ImageView downImg = ViewBindings.findChildViewById(rootView, id);
            if (downImg == null) {
                break missingId;
            }

            // Resolved within this tree only, so sharing the list_title id with
            // ModuleListGroupBinding causes no clash.
            id = R.id.list_title;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ModuleTodoListGroupBinding((LinearLayout) rootView, downImg, listTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
