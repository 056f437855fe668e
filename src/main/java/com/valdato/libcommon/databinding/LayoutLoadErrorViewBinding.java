/*
 * Binds the layout_load_error_view layout, whose only looked-up child is an ImageView with the
 * en_loaderror_icon id. inflate creates the tree, adds it to parent when asked, and delegates to
 * bind. With a single required child, bind checks it directly instead of using the labeled break
 * block of the multi-view bindings.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.R;

public final class LayoutLoadErrorViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout rootContainer;

    public LayoutLoadErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.icon = icon;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_load_error_view, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since addView is called on it whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadErrorViewBinding bind(@NonNull View rootView) {
        // If the icon is absent, the message carries its full resource name and no binding is
        // built.
        int id = R.id.en_loaderror_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The container has no lookup of its own: the root itself is cast, so rootContainer and
        // rootView hold the same LinearLayout, and a root of another type throws
        // ClassCastException.
        LinearLayout rootContainer = (LinearLayout) rootView;

        return new LayoutLoadErrorViewBinding((LinearLayout) rootView, icon, rootContainer);
    }
}
