/*
 * Binds the layout_load_empty_view layout: an ImageView and a TextView found by id under a
 * LinearLayout root. inflate builds the tree without letting the inflater attach it, adds it to
 * parent only when asked, and hands the root to bind. bind checks the icon first and the text
 * second, throwing at the first one missing, so a binding is created only when both exist.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.R;

public final class LayoutLoadEmptyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from the en_loaderror_icon id, the same id LayoutLoadErrorViewBinding uses for its
     * icon.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView text;

    public LayoutLoadEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout rootContainer, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.rootContainer = rootContainer;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, the inflater returns the new layout root instead of parent, and that root is
        // what bind must receive.
        View root = inflater.inflate(R.layout.layout_load_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadEmptyViewBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.en_loaderror_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // rootContainer and rootView end up as the same object. The cast throws
            // ClassCastException when the root isn't a LinearLayout, and it runs only after the
            // icon check.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new LayoutLoadEmptyViewBinding((LinearLayout) rootView, icon, rootContainer, text);
        }
        // id holds the lookup that failed, for example R.id.text when the icon was found but the
        // text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
