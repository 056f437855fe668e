/*
 * Wraps the root LinearLayout of layout_guide_one; no child views are bound by id, so the object
 * only carries that root for getRoot.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.module_login.R;

/**
 * 引导页
 */

public final class LayoutGuideOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutGuideOneBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuideOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; otherwise the root is returned unattached.
     */
    @NonNull
    public static LayoutGuideOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_guide_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutGuideOneBinding.bind(root);
    }

    /**
     * No child lookups happen here. A null rootView throws NullPointerException with the message
     * rootView, and a root that is not a LinearLayout throws ClassCastException at the cast.
     */
    @NonNull
    public static LayoutGuideOneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutGuideOneBinding((LinearLayout) rootView);
    }
}
