/*
 * Binds the views of the layout_colordialog layout: four LinearLayout children and four TextView
 * children, each found by id and checked for presence. Callers either call inflate, which creates
 * the view tree and passes its root to bind, or call bind on a tree inflated elsewhere. bind looks
 * the children up in a fixed order and stops at the first one it can't find, so the exception
 * names only that id. bind returns a binding only when all eight lookups succeed, and rootView and
 * rootContainer then point at the same root object.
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

import com.valdato.libcommon.R;

public final class LayoutColordialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * In bind, layout, layout1, layout2 and layout3 are filled from the ids layout4, layout5,
     * layout8 and layout9, so a field's suffix does not match its id's suffix.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    /**
     * Same object as rootView, because bind passes the one root view, cast to LinearLayout, into
     * both parameters.
     */
    @NonNull
    public final LinearLayout rootContainer;

    /**
     * Bound from the id named text, not from an id named after the field.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public LayoutColordialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
            @NonNull LinearLayout rootContainer, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.rootContainer = rootContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutColordialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutColordialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching, so it returns the inflated layout root
        // rather than parent, and parent only supplies layout parameters. With true, the parent
        // would come back and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.layout_colordialog, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation means parent must be non-null whenever
            // attachToParent is true, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutColordialogBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.layout4;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout5;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout8;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout9;
            LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root isn't a LinearLayout. It runs after
            // the four layout lookups, so a missing layout id is reported before a wrong root
            // type.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            return new LayoutColordialogBinding((LinearLayout) rootView, layout, layout1, layout2, layout3,
                    rootContainer, firstText, secondText, thirdText, fourthText);
        }
        // id still holds the last id tried, which is the missing one. getResourceName turns it
        // into a full name of the form package:id/layout8 for the message, and throws
        // Resources.NotFoundException if these resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
