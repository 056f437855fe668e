/*
 * Holds typed references into the layout_agreement_card layout: a title, a content text and a link
 * text under a LinearLayout root. inflate builds the tree and passes the root to bind. bind finds
 * the three texts by id in order, then casts the root. It returns the binding or throws naming the
 * first missing id.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutAgreementCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as AppCompatTextView. findChildViewById infers its return type from the variable, so a
     * view of another class under agreement_content fails with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final TextView linkText;

    public LayoutAgreementCardBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull AppCompatTextView contentText,
            @NonNull TextView linkText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.linkText = linkText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAgreementCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAgreementCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so bind receives the layout root. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_agreement_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAgreementCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in order: title, content, link. The first one that returns null decides
            // which id the exception names.
            id = R.id.agreement_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.agreement_content;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.agreement_link;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast runs only after all three texts were
            // found.
            return new LayoutAgreementCardBinding((LinearLayout) rootView, titleText, contentText, linkText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
