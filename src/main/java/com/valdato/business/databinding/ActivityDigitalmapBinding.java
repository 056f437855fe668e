/*
 * Binds activity_digitalmap's map and back button: inflate builds the layout and hands its root to
 * bind, which checks the map first, then the button, and throws naming the first id missing.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valdato.business.R;

/**
 * Binding for the digital map layout: the line's map and a back button over it.
 */
public final class ActivityDigitalmapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView backButton;

  /**
   * Public, so it accepts views without the by-id check bind does; only a binding from bind has
   * had both views found under these ids.
   */
  public ActivityDigitalmapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root instead of parent, and bind expects that root.
    View root = inflater.inflate(R.layout.activity_digitalmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalmapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on break it names the view that failed; if both are
    // missing, digitalmap_map_view is reported since it is checked first.
    missingId: {
      id = R.id.digitalmap_map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.digitalmap_back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityDigitalmapBinding((RelativeLayout) rootView, mapView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
