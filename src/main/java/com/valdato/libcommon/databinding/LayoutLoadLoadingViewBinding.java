/*
 * Binds the layout_load_loading_view layout: an AVLoadingIndicatorView and a TextView under a
 * LinearLayout root. inflate creates the tree, attaches it to parent only when asked, and returns
 * bind's result. bind looks up the indicator first and the text second and throws at the first one
 * absent.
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

public final class LayoutLoadLoadingViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView indicator;

    @NonNull
    public final TextView text;

    public LayoutLoadLoadingViewBinding(@NonNull LinearLayout rootView,
            @NonNull AVLoadingIndicatorView indicator, @NonNull TextView text) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the inflated root, which is
        // the tree bind searches.
        View root = inflater.inflate(R.layout.layout_load_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadLoadingViewBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.indicator;
            AVLoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The text field is bound from the id named text, while LayoutLoadingViewBinding binds
            // its text from loading_text.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root cast happens only here, after both lookups, so a missing child is reported
            // before a wrong root type causes a ClassCastException.
            return new LayoutLoadLoadingViewBinding((LinearLayout) rootView, indicator, text);
        }
        // For example, if the indicator is present but text is missing, id equals R.id.text and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
