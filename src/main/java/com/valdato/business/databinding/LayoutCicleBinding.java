/*
 * Holds a typed reference into the layout_cicle layout, whose whole tree is a single ImageView, so
 * bind does no id lookups. inflate builds the view and passes it to bind. bind rejects null and
 * casts the view to ImageView.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.business.R;

public final class LayoutCicleBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    /**
     * Same object as rootView: bind passes the cast root for both constructor parameters.
     */
    @NonNull
    public final ImageView circleImage;

    public LayoutCicleBinding(
            @NonNull ImageView rootView,
            @NonNull ImageView circleImage) {
        this.rootView = rootView;
        this.circleImage = circleImage;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCicleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the ImageView itself reaches bind. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_cicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCicleBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java. Without this check, a null root would
        // produce a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be an ImageView. Any other view type fails here with
        // ClassCastException.
        ImageView circleImage = (ImageView) rootView;

        return new LayoutCicleBinding(circleImage, circleImage);
    }
}
