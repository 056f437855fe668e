/*
 * Holds typed references into the layout_busroute_item layout: two icons and a name text under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up the icons,
 * casts the root, then looks up the name. It returns the binding or throws naming the first
 * missing id.
 */
package com.valdato.business.databinding;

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

import com.valdato.business.R;

public final class LayoutBusrouteItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    /**
     * Not found by id: bind stores the root view itself here, so it is the same object as
     * rootLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameText;

    public LayoutBusrouteItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView nameText) {
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBusrouteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusrouteItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so bind receives the layout root. A non-null parent is needed
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_busroute_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusrouteItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // start_icon is checked first, then end_icon. The first null decides which id the
            // exception names.
            id = R.id.start_icon;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.end_icon;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            // This cast sits between lookups. If the root is not a LinearLayout,
            // ClassCastException is thrown after both icons are found, and route_name is never
            // checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.route_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only when start_icon, end_icon and route_name were all found.
            return new LayoutBusrouteItemBinding((LinearLayout) rootView, startIcon, endIcon, contentLayout, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
