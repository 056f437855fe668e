/*
 * Gives typed fields for the views of activity_realtimebus: inflate builds the layout detached and
 * adds it to parent only when asked, and bind looks up fifteen ids in a fixed order, from iv_back
 * to empty_view, building the binding only when all are found and otherwise throwing with the
 * resource name of the missing one.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.valdato.business.R;

/**
 * Binding for activity_realtimebus: the title bar (back, search box, weather), and inside the
 * pull-to-refresh layout a scrolling content with the static map, the 附近/收藏 tabs with their
 * underlines, the line list and its empty view.
 */
public final class ActivityRealtimebusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the view with id iv_back.
   */
  @NonNull
  public final ImageView h;

  /**
   * Set from the view with id ll_search.
   */
  @NonNull
  public final LinearLayout k;

  /**
   * Set from the view with id iv_weather.
   */
  @NonNull
  public final ImageView c;

  /**
   * Set from the text view with id tv_temperature.
   */
  @NonNull
  public final TextView r;

  /**
   * Set from the view with id refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout f;

  /**
   * Set from the view with id sv_content.
   */
  @NonNull
  public final NestedScrollView b;

  /**
   * Set from the map with id map_view.
   */
  @NonNull
  public final MapView l;

  /**
   * Set from the view with id ll_near.
   */
  @NonNull
  public final LinearLayout i;

  /**
   * Set from the text view with id tv_near.
   */
  @NonNull
  public final TextView p;

  /**
   * The view with id near_indicator, typed as plain View so any view class there is accepted.
   */
  @NonNull
  public final View t;

  /**
   * Set from the view with id ll_collect.
   */
  @NonNull
  public final LinearLayout g;

  /**
   * Set from the text view with id tv_collect.
   */
  @NonNull
  public final TextView o;

  /**
   * The view with id collect_indicator, also kept as a plain View.
   */
  @NonNull
  public final View s;

  /**
   * Set from the list with id rv_line.
   */
  @NonNull
  public final RecyclerView m;

  /**
   * Set from the text view with id empty_view.
   */
  @NonNull
  public final TextView j;

  /**
   * Private, so instances only come from bind; its parameters come in the same order as bind's
   * lookups.
   */
  private ActivityRealtimebusBinding(@NonNull LinearLayout rootView, @NonNull ImageView h,
      @NonNull LinearLayout k, @NonNull ImageView c, @NonNull TextView r,
      @NonNull SmartRefreshLayout f, @NonNull NestedScrollView b, @NonNull
      MapView l, @NonNull LinearLayout i, @NonNull TextView p, @NonNull View
      t, @NonNull LinearLayout g, @NonNull TextView o, @NonNull View
      s, @NonNull RecyclerView m, @NonNull TextView j) {
    this.rootView = rootView;
    this.h = h;
    this.k = k;
    this.c = c;
    this.r = r;
    this.f = f;
    this.b = b;
    this.l = l;
    this.i = i;
    this.p = p;
    this.t = t;
    this.g = g;
    this.o = o;
    this.s = s;
    this.m = m;
    this.j = j;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealtimebusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealtimebusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root itself for bind to cast; parent only shapes its
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.activity_realtimebus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealtimebusBinding bind(@NonNull View rootView) {
    // The first view that is missing is the one reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.ll_near;
      LinearLayout i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.near_indicator;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.collect_indicator;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.rv_line;
      RecyclerView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given is a LinearLayout.
      return new ActivityRealtimebusBinding((LinearLayout) rootView, h, k, c,
          r, f, b, l, i, p, t,
          g, o, s, m, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
