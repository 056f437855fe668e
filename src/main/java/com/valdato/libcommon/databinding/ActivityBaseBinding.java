/*
 * Gives typed access to the activity_base layout. Either inflate overload builds the view tree,
 * and bind finds navigation_bar in it, so a returned binding always holds the root LinearLayout
 * and that bar.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.R;
import com.valdato.libcommon.widget.actionbar.NavigationBar;

/**
 * Binds activity_base: the navigation bar above flContent, which holds the page.
 */
public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NavigationBar navigationBar;

    private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull NavigationBar navigationBar) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried out by addView after inflating, not by the inflater, so parent
        // must be non-null whenever it is true.
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // navigation_bar is the only required view here; a layout without it makes bind throw with
        // that id's resource name.
        int id = R.id.navigation_bar;
        NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes that the top view of activity_base is a LinearLayout.
        return new ActivityBaseBinding((LinearLayout) rootView, navigationBar);
    }
}
