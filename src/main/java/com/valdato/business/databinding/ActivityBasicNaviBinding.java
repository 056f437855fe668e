/*
 * Binds activity_basic_navi to its single navigation view: inflate builds the layout and passes
 * its root to bind, which throws with the view's resource name if navi_view is absent.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.valdato.business.R;

/**
 * Binding for the navigation layout: one navigation view filling the screen.
 */
public final class ActivityBasicNaviBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under id navi_view.
   */
  @NonNull
  public final AMapNaviView mapView;

  /**
   * Public, so a caller can pair any FrameLayout and view here without the lookup bind performs.
   */
  public ActivityBasicNaviBinding(@NonNull FrameLayout rootView, @NonNull AMapNaviView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; attaching happens on the next
    // line only when requested.
    View root = inflater.inflate(R.layout.activity_basic_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicNaviBinding bind(@NonNull View rootView) {
    // With one view there is no labelled block: the id is checked and reported directly.
    int id = R.id.navi_view;
    AMapNaviView mapView = ViewBindings.findChildViewById(rootView, id);
    if (mapView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityBasicNaviBinding((FrameLayout) rootView, mapView);
  }
}
