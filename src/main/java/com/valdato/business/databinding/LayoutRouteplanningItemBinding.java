/*
 * Binds a route list item: a LinearLayout holding a title, a nested LinearLayout for details, and
 * text views for distance, duration, price and walk. bind looks up six ids in a fixed order and
 * throws on the first missing one. The found views are then passed to the constructor in that same
 * order. Both inflate overloads create the tree first and end in bind.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutRouteplanningItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id route_title.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout routeDetail;

  @NonNull
  public final TextView routeDistance;

  /**
   * Filled from the view with id route_duration.
   */
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView routePrice;

  /**
   * Filled from the view with id route_walk.
   */
  @NonNull
  public final TextView thirdText;

  public LayoutRouteplanningItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView secondText, @NonNull LinearLayout routeDetail,
      @NonNull TextView routeDistance, @NonNull TextView fifthText,
      @NonNull TextView routePrice, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.secondText = secondText;
    this.routeDetail = routeDetail;
    this.routeDistance = routeDistance;
    this.fifthText = fifthText;
    this.routePrice = routePrice;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteplanningItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first failure. If route_price is absent, the title, detail, distance
    // and duration lookups succeed and id is R.id.route_price when the block is left. route_walk
    // is never searched, and the message names route_price.
    missingId: {
      id = R.id.route_title;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.route_detail;
      LinearLayout routeDetail = ViewBindings.findChildViewById(rootView, id);
      if (routeDetail == null) {
        break missingId;
      }

      id = R.id.route_distance;
      TextView routeDistance = ViewBindings.findChildViewById(rootView, id);
      if (routeDistance == null) {
        break missingId;
      }

      id = R.id.route_duration;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.route_price;
      TextView routePrice = ViewBindings.findChildViewById(rootView, id);
      if (routePrice == null) {
        break missingId;
      }

      id = R.id.route_walk;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order, not field declaration order. Anyone calling the
      // constructor directly must pass the title view second and the walk view last.
      return new LayoutRouteplanningItemBinding((LinearLayout) rootView, secondText, routeDetail,
          routeDistance, fifthText, routePrice, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutRouteplanningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteplanningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; addView does that when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_routeplanning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
