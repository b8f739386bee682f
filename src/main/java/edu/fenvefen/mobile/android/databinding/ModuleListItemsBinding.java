/*
 * Binds module_list_items, a LinearLayout root with a single TextView expandedListItem, to a
 * holder. inflate creates the tree from the layout resource, and bind resolves the text view,
 * failing with a NullPointerException that names the id when it is missing.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.fenvefen.mobile.android.R;

public final class ModuleListItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView expandedListItem;

    public ModuleListItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView expandedListItem) {
        this.rootView = rootView;
        this.expandedListItem = expandedListItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. The root joins parent only through addView
        // when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.module_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListItemsBinding bind(@NonNull View rootView) {
        int id = R.id.expandedListItem;
    	TextView expandedListItem = ViewBindings.findChildViewById(rootView, id);
        if (expandedListItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
        return new ModuleListItemsBinding((LinearLayout) rootView, expandedListItem);
    }
}
