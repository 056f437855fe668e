/*
 * Binds the layout_pickdate_range_dialog layout: a CalendarView, two ImageViews, two inner
 * LinearLayouts and two TextViews under a LinearLayout root. inflate builds the tree without
 * letting the inflater attach it, adds it to parent only on request, and returns bind's result.
 * bind looks the seven children up in a fixed order, from calendar through end_text, and throws
 * naming the first id it cannot find. A binding returned by bind therefore has every field set.
 */
package com.valdato.libcommon.databinding;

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

import com.haibin.calendarview.CalendarView;

import com.valdato.libcommon.R;

public final class LayoutPickdateRangeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CalendarView calendar;

    /**
     * Found by the left_view id; the field name is not taken from the id.
     */
    @NonNull
    public final ImageView prevButton;

    /**
     * Found by the right_view id.
     */
    @NonNull
    public final ImageView nextButton;

    /**
     * startLayout is filled from the layout6 id and endLayout from layout7.
     */
    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final LinearLayout endLayout;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    public LayoutPickdateRangeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CalendarView calendar, @NonNull ImageView prevButton,
            @NonNull ImageView nextButton, @NonNull LinearLayout startLayout,
            @NonNull LinearLayout endLayout, @NonNull TextView startText,
            @NonNull TextView endText) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.startText = startText;
        this.endText = endText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPickdateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickdateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root rather than parent, and that root is the view bind
        // must search.
        View root = inflater.inflate(R.layout.layout_pickdate_range_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickdateRangeDialogBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.calendar;
            // The assignment casts the found view to CalendarView, so a view of another class
            // under this id throws ClassCastException instead of breaking out.
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.left_view;
            ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.right_view;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.layout6;
            LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.layout7;
            LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.start_text;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            id = R.id.end_text;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            // The root cast runs last, so all seven lookups are checked before a root of another
            // type could throw ClassCastException.
            return new LayoutPickdateRangeDialogBinding((LinearLayout) rootView, calendar,
                    prevButton, nextButton, startLayout, endLayout, startText, endText);
        }
        // With calendar, left_view and right_view present but layout6 absent, id is R.id.layout6
        // and the remaining three lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
