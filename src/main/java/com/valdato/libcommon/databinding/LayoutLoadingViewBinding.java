/*
 * Binds the layout_loading_view layout: an AVLoadingIndicatorView, a TextView and an inner
 * LinearLayout under a LinearLayout root. inflate creates the tree, adds it to parent when
 * attachToParent is true, and delegates to bind. bind searches for indicator, loading_text and
 * container in that order and throws at the first absent one. Unlike several bindings here, the
 * container is a separate child found by id, not the root cast a second time.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import com.valdato.libcommon.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView indicator;

    @NonNull
    public final TextView text;

    /**
     * A child found under the root by the container id, so it is a different object from rootView.
     */
    @NonNull
    public final LinearLayout container;

    public LayoutLoadingViewBinding(@NonNull LinearLayout rootView,
            @NonNull AVLoadingIndicatorView indicator, @NonNull TextView text,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.text = text;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root, not parent, so bind searches the inflated
        // layout.
        View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.indicator;
            AVLoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The text field is filled from loading_text rather than from an id named text.
            id = R.id.loading_text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a missing child is
            // reported ahead of a ClassCastException from a root of another type.
            return new LayoutLoadingViewBinding((LinearLayout) rootView, indicator, text, container);
        }
        // If indicator and loading_text exist but container doesn't, id is R.id.container and its
        // full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
