/*
 * Holds typed references into the layout_builetin_item layout: three text views and a divider
 * under a LinearLayout root. inflate builds the tree and passes the root to bind. bind finds the
 * four children by id in a fixed order. It returns the binding, or throws with the name of the
 * first id that had no view.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutBuiletinItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Found under the secondary_text id, which does not follow the bulletin_ prefix of the other
     * ids in this layout.
     */
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView authorText;

    /**
     * Typed as plain View, so any view class under bulletin_divider is accepted without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    public LayoutBuiletinItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView dateText,
            @NonNull TextView authorText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBuiletinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBuiletinItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so the layout root, not the parent, reaches bind. A caller
        // asking to attach must pass a non-null parent.
        View root = inflater.inflate(R.layout.layout_builetin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBuiletinItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order of checks: bulletin_title, secondary_text, bulletin_author, bulletin_divider.
            // For example, if only the author view is missing, the message names bulletin_author.
            id = R.id.bulletin_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.bulletin_author;
            TextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.bulletin_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and it is cast only after all four lookups succeed.
            return new LayoutBuiletinItemBinding((LinearLayout) rootView, titleText, dateText, authorText, divider);
        }
        // Converts the id that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
