/*
 * Holds typed references into the layout_busline_item layout, whose root is a RelativeLayout
 * holding two inner LinearLayouts, four text views and a divider. inflate builds the tree and
 * passes the root to bind. bind looks up seven children by id in a fixed order, then casts the
 * root. It returns the binding or throws naming the first missing id.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutBuslineItemBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a RelativeLayout, and getRoot returns that type.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView stationName;

    @NonNull
    public final TextView tvTime;

    /**
     * Found under the line_divider id and typed as plain View, so any view class there is
     * accepted.
     */
    @NonNull
    public final View divider;

    public LayoutBuslineItemBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout leftLayout,
            @NonNull LinearLayout rightLayout,
            @NonNull TextView startTime,
            @NonNull TextView endTime,
            @NonNull TextView stationName,
            @NonNull TextView tvTime,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.startTime = startTime;
        this.endTime = endTime;
        this.stationName = stationName;
        this.tvTime = tvTime;
        this.divider = divider;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutBuslineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBuslineItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is forced to false so bind gets the layout root. When attachToParent is true,
        // parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.layout_busline_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBuslineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Seven lookups in order: left_layout, right_layout, start_time, end_time,
            // station_name, tv_time, line_divider. The first null ends the block. For example, if
            // end_time is missing, station_name and later ids are never checked.
            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.station_name;
            TextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.line_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new LayoutBuslineItemBinding((RelativeLayout) rootView, leftLayout, rightLayout, startTime, endTime, stationName, tvTime, divider);
        }
        // Turns the id of the first missing view into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
