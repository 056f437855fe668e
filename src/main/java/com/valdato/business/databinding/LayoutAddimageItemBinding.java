/*
 * Holds typed references into the layout_addimage_item layout: two images inside a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up both images by id in
 * order, then casts the root. It returns the binding or throws naming the first id it could not
 * find.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutAddimageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Filled with the root view itself, so it is the same object as rootLayout.
     */
    @NonNull
    public final LinearLayout container;

    public LayoutAddimageItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull LinearLayout container) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAddimageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddimageItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false here so the layout root reaches bind. addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_addimage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddimageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // first_image is checked before second_image. If both are missing, only first_image
            // appears in the exception message.
            id = R.id.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a non-LinearLayout root throws
            // ClassCastException only once both images have been found.
            LinearLayout container = (LinearLayout) rootView;

            return new LayoutAddimageItemBinding((LinearLayout) rootView, firstImage, secondImage, container);
        }
        // Converts the last id tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
