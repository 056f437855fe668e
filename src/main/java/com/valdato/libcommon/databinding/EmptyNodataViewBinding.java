/*
 * Wraps the empty_nodata_view layout, whose root LinearLayout is the only view it exposes; inflate
 * builds that view and bind wraps it.
 */
package com.valdato.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valdato.libcommon.R;

public final class EmptyNodataViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EmptyNodataViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyNodataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent afterwards when attachToParent is
        // true, so parent must be non-null then.
        View root = inflater.inflate(R.layout.empty_nodata_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNodataViewBinding bind(@NonNull View rootView) {
        // No child views are looked up, so the only check is for a null root, reported with the
        // parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new EmptyNodataViewBinding((LinearLayout) rootView);
    }
}
