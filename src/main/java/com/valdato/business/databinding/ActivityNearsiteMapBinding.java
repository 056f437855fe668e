/*
 * Wraps the activity_nearsite_map layout, whose RelativeLayout root contains seven looked-up
 * children: two LinearLayouts, two ImageViews, a MapView, a SlidingUpPanelLayout and a ViewPager.
 * inflate delegates to bind. bind resolves the ids in the order ll_panel, iv_previous, iv_next,
 * ll_pager, mv_nearsite, sliding_layout, view_pager, and throws naming the first that is missing.
 * Several fields are named apart from their ids, and the constructor's argument order is the only
 * link between them.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valdato.business.R;

/**
 * Holds references to the nearby-site map screen: the map, the sliding panel, the pager with its
 * dots, the back button and the panel toggle.
 */
public final class ActivityNearsiteMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPanel;

  /**
   * imageView holds iv_previous and imageViewSecond holds iv_next; the constructor assigns them by
   * position.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSecond;

  /**
   * linearLayoutSecond is the ll_pager container, a different view from llPanel.
   */
  @NonNull
  public final LinearLayout linearLayoutSecond;

  /**
   * Bound from mv_nearsite; this class forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Bound from sliding_layout. It is looked up after the map, so a layout missing both views
   * reports mv_nearsite.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order matches the lookup order in bind. Swapping ivPrevious and ivNext here would
   * silently swap imageView and imageViewSecond.
   */
  public ActivityNearsiteMapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPanel,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivNext, @NonNull LinearLayout llPager,
      @NonNull MapView mvNearsite, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llPanel = llPanel;
    this.imageView = ivPrevious;
    this.imageViewSecond = ivNext;
    this.linearLayoutSecond = llPager;
    this.mapView = mvNearsite;
    this.slidingPanel = slidingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearsiteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearsiteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and parent only shapes its
    // LayoutParams. Attaching is done explicitly.
    View root = inflater.inflate(R.layout.activity_nearsite_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearsiteMapBinding bind(@NonNull View rootView) {
    // Remembers the id under lookup so the throw can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      id = R.id.mv_nearsite;
      MapView mvNearsite = ViewBindings.findChildViewById(rootView, id);
      if (mvNearsite == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven children exist. A root other than RelativeLayout fails this cast with
      // ClassCastException.
      return new ActivityNearsiteMapBinding((RelativeLayout) rootView, llPanel, ivPrevious, ivNext,
          llPager, mvNearsite, slidingLayout, viewPager);
    }
    // For example, if only view_pager is absent, the first six lookups pass and the message names
    // view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
