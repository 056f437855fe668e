/*
 * Holds typed references into the layout_busline_view layout: one RecyclerView under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind finds the list by
 * id, casts the root and returns the binding, or throws naming the missing id.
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

public final class LayoutBuslineViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutBuslineViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBuslineViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBuslineViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so bind receives the layout's own root. addView requires a
        // non-null parent when attaching is requested.
        View root = inflater.inflate(R.layout.layout_busline_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBuslineViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // bus_line_list is the only id looked up, so any missing-view exception from this
            // method names it.
            id = R.id.bus_line_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException only once the list was found.
            LinearLayout root = (LinearLayout) rootView;

            return new LayoutBuslineViewBinding(root, recyclerView);
        }
        // Builds the exception message from the resource name of bus_line_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
