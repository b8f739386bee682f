/*
 * Binds module_list_group, a LinearLayout root holding one TextView with id list_title, to the
 * listTitle field. inflate builds the tree, and bind checks for the title, throwing with the
 * resource name when it is absent.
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

public final class ModuleListGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView listTitle;

    public ModuleListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle) {
        this.rootView = rootView;
        this.listTitle = listTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleListGroupBinding bind(@NonNull View rootView) {
        // With one view to find, a plain if does the check in place of a labeled block. The id
        // resource is list_title even though the field is listTitle.
        int id = R.id.list_title;
    	TextView listTitle = ViewBindings.findChildViewById(rootView, id);
        if (listTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new ModuleListGroupBinding((LinearLayout) rootView, listTitle);
    }
}
