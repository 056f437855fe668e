/*
 * Holds typed references into the item_patch_one_image layout: a LinearLayout root and one
 * RecyclerView. inflate builds the tree and passes the root to bind. bind casts the root, then
 * looks up the list by id, returning the binding or throwing with the missing id's name.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class ItemPatchOneImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Not looked up: bind assigns the root view itself, so this and rootLayout are one object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView imageList;

    public ItemPatchOneImageBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView imageList) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPatchOneImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPatchOneImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so bind receives the layout root. A caller asking to attach
        // must supply a non-null parent.
        View root = inflater.inflate(R.layout.item_patch_one_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPatchOneImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when rv_patch is present.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // rv_patch is the only id looked up. When the block is left early, id holds this
            // value, and the message below names rv_patch.
            id = R.id.rv_patch;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            return new ItemPatchOneImageBinding((LinearLayout) rootView, contentLayout, imageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
