/*
 * Binds the layout_share_dialog_item layout: an ImageView and a TextView under a LinearLayout
 * root, with the root also exposed as rootContainer. inflate creates the tree, adds it to parent
 * when attachToParent is true, and delegates to bind. bind casts the root first, then requires
 * channelImage and channelName in that order, throwing for the first one missing.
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

public final class LayoutShareDialogItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root, cast to LinearLayout, into both
     * parameters.
     */
    @NonNull
    public final LinearLayout rootContainer;

    /**
     * Filled from the channelImage id.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public LayoutShareDialogItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootContainer, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root rather than parent. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_share_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareDialogItemBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            // Unlike the other bindings, the root cast runs before any lookup. A root of another
            // type throws ClassCastException before a missing channelImage or channelName can be reported.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.channelImage;
            // The assignment casts to ImageView, so a view of another class under channelImage
            // throws ClassCastException rather than breaking out.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The text field is bound from channelName.
            id = R.id.channelName;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new LayoutShareDialogItemBinding((LinearLayout) rootView, rootContainer, icon, text);
        }
        // If channelImage exists but channelName doesn't, id is R.id.channelName and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
