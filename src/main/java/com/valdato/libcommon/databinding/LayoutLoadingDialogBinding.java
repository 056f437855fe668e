/*
 * Binds the layout_loading_dialog layout, which has a RelativeLayout root holding a TextView and
 * an ImageView. inflate builds the tree, attaches it to parent when asked, and passes the root to
 * bind. bind requires dialog_text and then pop_progressbar, throwing for the first one it can't
 * find.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.R;

public final class LayoutLoadingDialogBinding implements ViewBinding {
    /**
     * Unlike most bindings in this package, the root is a RelativeLayout, so bind casts to that
     * type.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    /**
     * Filled from the pop_progressbar id and typed as ImageView, so the view with that id has to
     * be an ImageView or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final ImageView icon;

    public LayoutLoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.text = text;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than parent; attaching
        // is then done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingDialogBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.dialog_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.pop_progressbar;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new LayoutLoadingDialogBinding((RelativeLayout) rootView, text, icon);
        }
        // id names the lookup that failed; if dialog_text is missing, pop_progressbar is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
