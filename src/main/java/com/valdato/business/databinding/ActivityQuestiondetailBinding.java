/*
 * Gives typed fields for the title and content texts of activity_questiondetail; inflate builds
 * the layout and bind looks up detail_title then detail_content, building the binding only when
 * both are found.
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

public final class ActivityQuestiondetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView detailContent;

    /**
     * Private, so instances only come from bind once both texts are found.
     */
    private ActivityQuestiondetailBinding(@NonNull LinearLayout rootView, @NonNull TextView detailTitle, @NonNull TextView detailContent) {
        this.rootView = rootView;
        this.detailTitle = detailTitle;
        this.detailContent = detailContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestiondetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuestiondetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's root rather than parent; parent still supplies
        // layout parameters, and attaching is done just below only when asked.
        View root = inflater.inflate(R.layout.activity_questiondetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuestiondetailBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break it names the missing view; with
        // both absent, detail_title is reported because it comes first.
        missingId: {
            id = R.id.detail_title;
            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            id = R.id.detail_content;
            TextView detailContent = ViewBindings.findChildViewById(rootView, id);
            if (detailContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ActivityQuestiondetailBinding((LinearLayout) rootView, detailTitle, detailContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
