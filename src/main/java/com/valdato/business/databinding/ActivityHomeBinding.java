/*
 * Wraps activity_home with a field for its bottom navigation bar bnb: inflate builds the layout
 * and bind finds the bar by id, throwing with its resource name if it is absent.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.valdato.business.R;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Private; getRoot returns it, the same view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AHBottomNavigation bnb;

    /**
     * Private, so instances come only from bind after bnb has been found.
     */
    private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull AHBottomNavigation bnb) {
        this.rootView = rootView;
        this.bnb = bnb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's root rather than parent, so bind and its cast
        // get that view; parent is used for layout parameters only.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        // A single lookup: a null result breaks to the throw, a found view reaches the
        // constructor.
        missingId: {
            id = R.id.bnb;
            AHBottomNavigation bnb = ViewBindings.findChildViewById(rootView, id);
            if (bnb == null) {
                break missingId;
            }

            return new ActivityHomeBinding((LinearLayout) rootView, bnb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
