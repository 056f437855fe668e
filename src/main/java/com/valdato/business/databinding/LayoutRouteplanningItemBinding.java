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

/**
 * Binding for a route planning row: a title, a detail container, and distance, duration, price and
 * walk texts.
 */
public final class LayoutRouteplanningItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final LinearLayout routeDetail;

  @NonNull
  public final TextView routeDistance;

  @NonNull
  public final TextView routeDuration;

  @NonNull
  public final TextView routePrice;

  @NonNull
  public final TextView routeWalk;

  public LayoutRouteplanningItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView routeTitle, @NonNull LinearLayout routeDetail,
      @NonNull TextView routeDistance, @NonNull TextView routeDuration,
      @NonNull TextView routePrice, @NonNull TextView routeWalk) {
    this.rootView = rootView;
    this.routeTitle = routeTitle;
    this.routeDetail = routeDetail;
    this.routeDistance = routeDistance;
    this.routeDuration = routeDuration;
    this.routePrice = routePrice;
    this.routeWalk = routeWalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteplanningItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, with id set before each one, so the first null is the view named.
    // For example, a layout that has the first four views but lacks route_price fails with that
    // name.
    missingId: {
      id = R.id.route_title;
      TextView routeTitle = ViewBindings.findChildViewById(rootView, id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.route_detail;
      // The view under this ID must be a LinearLayout. Any other view type fails the assignment
      // with ClassCastException.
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
      TextView routeDuration = ViewBindings.findChildViewById(rootView, id);
      if (routeDuration == null) {
        break missingId;
      }

      id = R.id.route_price;
      TextView routePrice = ViewBindings.findChildViewById(rootView, id);
      if (routePrice == null) {
        break missingId;
      }

      id = R.id.route_walk;
      TextView routeWalk = ViewBindings.findChildViewById(rootView, id);
      if (routeWalk == null) {
        break missingId;
      }

      return new LayoutRouteplanningItemBinding((LinearLayout) rootView, routeTitle, routeDetail,
          routeDistance, routeDuration, routePrice, routeWalk);
    }
    // The name is resolved through the root's resources, so id must be known to them for the
    // message to be built.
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
    // Inflated unattached so the returned view is the row root, with parent used only for layout
    // params. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_routeplanning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
