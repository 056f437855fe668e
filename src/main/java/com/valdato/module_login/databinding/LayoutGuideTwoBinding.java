/*
 * Gives typed access to the views of the second guide layout. The inflate overloads build the tree
 * from R.layout.layout_guide_two and pass it to bind, which finds both image views by id before
 * creating an instance.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.module_login.R;

public final class LayoutGuideTwoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    public LayoutGuideTwoBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from any
        // container, so the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while false leaves
        // attaching to addView, which runs only when asked; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_guide_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideTwoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break the message names the first missing
            // view, e.g. rightImage when only leftImage exists.
            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // The cast means bind accepts only a view whose top level is a ConstraintLayout.
            return new LayoutGuideTwoBinding((ConstraintLayout) rootView, leftImage, rightImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
