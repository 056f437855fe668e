/*
 * Gives typed access to the views of the activity_transfermap layout. Both inflate paths turn the
 * layout into a view tree and end in bind, which looks up each required child by resource ID and
 * passes them all to the constructor, whose fields then hold them. An instance is therefore built
 * only from a tree in which every looked-up ID was found; a missing ID stops construction with an
 * exception naming it. The root must be a RelativeLayout, since bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valdato.business.R;
import com.valdato.libcommon.widget.indicatorview.PageIndicatorView;

public final class ActivityTransfermapBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout routeContainer;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so it and rootView
   * refer to the same view.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views as given, with no checks; bind is the path that ties each one to the layout.
   */
  public ActivityTransfermapBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout routeContainer,
      @NonNull ImageView locateButton, @NonNull ImageView switchButton,
      @NonNull LinearLayout infoPanel, @NonNull MapView mapView,
      @NonNull PageIndicatorView pageIndicator, @NonNull RelativeLayout headerLayout,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.routeContainer = routeContainer;
    this.locateButton = locateButton;
    this.switchButton = switchButton;
    this.infoPanel = infoPanel;
    this.mapView = mapView;
    this.pageIndicator = pageIndicator;
    this.headerLayout = headerLayout;
    this.slidingPanel = slidingPanel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransfermapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransfermapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from
    // parent while still returning the layout's own root, which bind casts. Attaching is then done
    // by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfermap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransfermapBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and the labeled block is left, id
    // still holds the ID that was not found. When several views are absent, the lookup order
    // decides which ID is reported.
    int id;
    missingId: {
      id = R.id.transfermap_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.transfermap_route_container;
      LinearLayout routeContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeContainer == null) {
        break missingId;
      }

      id = R.id.transfermap_locate_button;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.transfermap_switch_button;
      ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.transfermap_info_panel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.transfermap_map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.transfermap_page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException before the later lookups run.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      id = R.id.transfermap_sliding_panel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.transfermap_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTransfermapBinding((RelativeLayout) rootView, recyclerView, routeContainer,
          locateButton, switchButton, infoPanel, mapView, pageIndicator, headerLayout,
          slidingPanel, viewPager);
    }
    // getResourceName turns the int ID into its full resource name; for example, a missing sliding
    // panel gives a message ending in id/transfermap_sliding_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
