/*
 * Binds activity_picker_city. The inflate overloads inflate the layout and hand it to bind, which
 * finds ll_back, view_index_bar and tv_slide in that order and builds the binding around the
 * FrameLayout root. Any missing view makes bind throw a NullPointerException that names that
 * view's resource.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdato.libcommon.R;
import com.zaaach.citypicker.view.SideIndexBar;

public final class ActivityPickerCityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final SideIndexBar viewIndexBar;

    @NonNull
    public final TextView tvSlide;

    private ActivityPickerCityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBack, @NonNull SideIndexBar viewIndexBar, @NonNull TextView tvSlide) {
        this.rootView = rootView;
        this.llBack = llBack;
        this.viewIndexBar = viewIndexBar;
        this.tvSlide = tvSlide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPickerCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPickerCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; a true attachToParent then adds it to parent,
        // which must not be null.
        View root = inflater.inflate(R.layout.activity_picker_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPickerCityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id still naming the view just searched. If
        // view_index_bar is absent, id holds R.id.view_index_bar, tv_slide is never searched, and
        // the message names view_index_bar.
        missingId: {
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.view_index_bar;
            SideIndexBar viewIndexBar = ViewBindings.findChildViewById(rootView, id);
            if (viewIndexBar == null) {
                break missingId;
            }

            id = R.id.tv_slide;
            TextView tvSlide = ViewBindings.findChildViewById(rootView, id);
            if (tvSlide == null) {
                break missingId;
            }

            // This is reached only when all three views exist; the root must be a FrameLayout, or
            // the cast throws.
            return new ActivityPickerCityBinding((FrameLayout) rootView, llBack, viewIndexBar, tvSlide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
