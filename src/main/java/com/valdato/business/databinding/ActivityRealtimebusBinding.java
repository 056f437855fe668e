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

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout llNear;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final View nearIndicator;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final View collectIndicator;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final TextView emptyView;

  private ActivityRealtimebusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSearch, @NonNull ImageView ivWeather, @NonNull TextView tvTemperature,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView svContent, @NonNull
      MapView mapView, @NonNull LinearLayout llNear, @NonNull TextView tvNear, @NonNull View
      nearIndicator, @NonNull LinearLayout llCollect, @NonNull TextView tvCollect, @NonNull View
      collectIndicator, @NonNull RecyclerView rvLine, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.ivWeather = ivWeather;
    this.tvTemperature = tvTemperature;
    this.refreshLayout = refreshLayout;
    this.svContent = svContent;
    this.mapView = mapView;
    this.llNear = llNear;
    this.tvNear = tvNear;
    this.nearIndicator = nearIndicator;
    this.llCollect = llCollect;
    this.tvCollect = tvCollect;
    this.collectIndicator = collectIndicator;
    this.rvLine = rvLine;
    this.emptyView = emptyView;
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
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ll_near;
      LinearLayout llNear = ViewBindings.findChildViewById(rootView, id);
      if (llNear == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.near_indicator;
      View nearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nearIndicator == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.collect_indicator;
      View collectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collectIndicator == null) {
        break missingId;
      }

      id = R.id.rv_line;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityRealtimebusBinding((LinearLayout) rootView, ivBack, llSearch, ivWeather,
          tvTemperature, refreshLayout, svContent, mapView, llNear, tvNear, nearIndicator,
          llCollect, tvCollect, collectIndicator, rvLine, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
