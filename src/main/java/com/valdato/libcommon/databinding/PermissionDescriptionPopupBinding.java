/*
 * Binds the permission_description_popup layout: one TextView under a FrameLayout root. inflate
 * creates the tree, adds it to parent only on request, and passes the root to bind. bind checks
 * the single child directly and throws, naming its id, when it is absent.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.R;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, so bind casts to that type.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Filled from the description_text id.
     */
    @NonNull
    public final TextView text;

    public PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated root, not parent, so bind searches
        // the popup layout.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        int id = R.id.description_text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The FrameLayout cast runs after the text check, so a missing description_text is
        // reported before a root of another type throws ClassCastException.
        return new PermissionDescriptionPopupBinding((FrameLayout) rootView, text);
    }
}
