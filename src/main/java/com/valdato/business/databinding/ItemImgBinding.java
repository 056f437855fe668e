/*
 * Holds typed references into the item_img layout, whose root is a CardView around one image. The
 * inflate methods build the tree and pass its root to bind. bind finds the image by id and returns
 * the binding, or throws naming the missing id.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class ItemImgBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ImageView image;

    /**
     * Same object as rootCard: bind passes the cast root view for both constructor parameters.
     */
    @NonNull
    public final CardView imageCard;

    public ItemImgBinding(
            @NonNull CardView rootCard,
            @NonNull ImageView image,
            @NonNull CardView imageCard) {
        this.rootCard = rootCard;
        this.image = image;
        this.imageCard = imageCard;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false, so the layout's own root reaches bind. When attaching is
        // requested, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImgBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.item_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root must be a CardView. Any other root type fails here with ClassCastException,
            // after the image lookup has already succeeded.
            CardView imageCard = (CardView) rootView;

            return new ItemImgBinding(imageCard, image, imageCard);
        }
        // Only item_image is looked up, so this message can only name that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
