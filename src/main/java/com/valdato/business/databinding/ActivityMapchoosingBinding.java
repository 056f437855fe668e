/*
 * Wraps the activity_mapchoosing layout, exposing a locate image, a MapView from the map library
 * and a RecyclerView under a LinearLayout root. inflate hands the new root to bind. bind finds
 * iv_locate, map_view and rv_address in that order and throws naming the first that is missing.
 * Field names are generic: imageView holds iv_locate and recyclerView holds rv_address.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valdato.business.R;

public final class ActivityMapchoosingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Only the reference is held; this class forwards no lifecycle calls to the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter names follow the layout ids while the fields use generic names: ivLocate goes to
   * imageView and rvAddress goes to recyclerView.
   */
  public ActivityMapchoosingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLocate, @NonNull MapView mapView, @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.imageView = ivLocate;
    this.mapView = mapView;
    this.recyclerView = rvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapchoosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapchoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned. The optional attach
    // follows.
    View root = inflater.inflate(R.layout.activity_mapchoosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapchoosingBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_locate;
      AppCompatImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // All three views were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityMapchoosingBinding((LinearLayout) rootView, ivLocate, mapView, rvAddress);
    }
    // With map_view missing, for example, the lookup of iv_locate has passed, id still holds
    // map_view, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
