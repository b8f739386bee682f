/*
 * Holds the menu screen's views after inflating activity_menu: the root DrawerLayout, the same
 * view again as drawerLayout, and the NavigationView found by its nav_view id. Each inflate path
 * ends in bind, which checks that the navigation view exists before building the holder.
 */
package edu.fenvefen.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import edu.fenvefen.mobile.android.R;

public final class ActivityMenuBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    public ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navView) {
        this.root = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view afterwards, so the returned root is
        // the inflated view rather than the parent. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        // The root itself is the drawer, so root and drawerLayout are the same object. A root of
        // any other type fails here with ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;

        NavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
        // Fails at once with the resource name of the missing id, instead of returning a holder
        // with a null field.
        if (navView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityMenuBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
}
