/*
 * Wraps the home screen layout in one object of typed view references, so callers reach the
 * banner, refresh container, notice area, title, three lists and footer without repeated lookups.
 * Callers usually start with an inflate method. It builds the tree from
 * R.layout.fragment_yunba_home and hands the root to bind. bind can also be called on a view
 * already inflated from that layout. bind looks up each required child by id in a fixed order and
 * returns a binding only after every lookup succeeds. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valdato.business.R;

public final class FragmentYunbaHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BGABanner banner;

    @NonNull
    public final CardView cardBanner;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Not found by id: bind stores the root view itself here, so this field and rootLayout refer
     * to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShadowLayout noticeLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final TextView footerText;

    public FragmentYunbaHomeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull BGABanner banner,
            @NonNull CardView cardBanner,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ShadowLayout noticeLayout,
            @NonNull TextView titleView,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.cardBanner = cardBanner;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
        this.noticeLayout = noticeLayout;
        this.titleView = titleView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentYunbaHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYunbaHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attachToParent to false lets the inflater take layout
        // params from parent without adding the view. Adding happens below, so bind always gets
        // the layout's own root and never the parent that inflate would return with true.
        View root = inflater.inflate(R.layout.fragment_yunba_home, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. The one-argument inflate avoids this by passing null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYunbaHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id just
        // tried, so the code after the block reports only the first missing view. For example, if
        // banner is found but card_banner is not, the message names card_banner and the later ids
        // are never checked.
        missingId:
        {
            id = R.id.banner;
            BGABanner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.card_banner;
            CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
            if (cardBanner == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // No lookup here: the root must itself be a LinearLayout. Any other root type fails
            // with ClassCastException, not the missing-view exception, and only after the first
            // three lookups have passed.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.notice_layout;
            ShadowLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.third_list;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all nine id lookups returned a view.
            return new FragmentYunbaHomeBinding((LinearLayout) rootView, banner, cardBanner, refreshLayout,
                    contentLayout, noticeLayout, titleView, firstList, secondList, thirdList, footerText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
