/*
 * Binds the activity_guidepage layout, a RelativeLayout holding a MagicIndicator and a ViewPager,
 * so a guide screen can reach both views directly. The inflate overloads load the layout and pass
 * its root to bind. bind finds the two children by id and builds the object, throwing when either
 * child is absent.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.valdato.module_login.R;

/**
 * @Description: 引导页
 */

public final class ActivityGuidepageBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The magic_indicator view.
     */
    @NonNull
    public final MagicIndicator indicator;

    /**
     * The view_pager view.
     */
    @NonNull
    public final ViewPager pager;

    public ActivityGuidepageBinding(@NonNull RelativeLayout rootView,
                                    @NonNull MagicIndicator indicator, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuidepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The root is added before bind runs, so it
     * remains attached if a lookup fails.
     */
    @NonNull
    public static ActivityGuidepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guidepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityGuidepageBinding.bind(root);
    }

    @NonNull
    public static ActivityGuidepageBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block with the id of the first one missing.
        int id;
        // magic_indicator is checked first, so when both ids are missing the message names
        // magic_indicator.
        missingId:
        {
            id = R.id.magic_indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityGuidepageBinding((RelativeLayout) rootView, indicator, pager);
        }
        // id holds whichever lookup broke out, turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
