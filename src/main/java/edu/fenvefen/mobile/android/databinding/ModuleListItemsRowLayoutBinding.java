/*
 * Binds module_list_items_row_layout to a holder whose moduleListItemsRowParent field is the
 * LinearLayout root itself and whose moduleListItemsTitle is a CPTextView found by id. inflate
 * builds the tree and calls bind. bind searches only for the title and throws with its resource
 * name when it is absent.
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

public final class ModuleListItemsRowLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout moduleListItemsRowParent;

    @NonNull
    public final CPTextView moduleListItemsTitle;

    public ModuleListItemsRowLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout moduleListItemsRowParent, @NonNull CPTextView moduleListItemsTitle) {
        this.rootView = rootView;
        this.moduleListItemsRowParent = moduleListItemsRowParent;
        this.moduleListItemsTitle = moduleListItemsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListItemsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListItemsRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_list_items_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListItemsRowLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // Taken from the root by cast instead of searched, since the child lookup skips the
            // root. This cast runs before the title lookup, so a root of another type throws
            // ClassCastException even when the title exists.
            LinearLayout moduleListItemsRowParent = (LinearLayout) rootView;

            id = R.id.moduleListItemsTitle;
            CPTextView moduleListItemsTitle = ViewBindings.findChildViewById(rootView, id);
            if (moduleListItemsTitle == null) {
                break missingId;
            }

            // rootView and moduleListItemsRowParent receive the same object.
            return new ModuleListItemsRowLayoutBinding((LinearLayout) rootView, moduleListItemsRowParent,
                    moduleListItemsTitle);
        }
        // Only a missing title reaches here, so id is always R.id.moduleListItemsTitle at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
