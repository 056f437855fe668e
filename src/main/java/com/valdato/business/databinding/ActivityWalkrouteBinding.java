/*
 * Gives typed access to the activity_walkroute layout: three TextViews and a MapView under a
 * LinearLayout root. inflate builds the view tree and hands its root to bind. bind looks up each
 * view by ID in a fixed order and builds the binding only if all four are present; otherwise it
 * throws, naming the first absent ID.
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

import com.amap.api.maps.MapView;
import com.valdato.business.R;

public final class ActivityWalkrouteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MapView mapView;

  public ActivityWalkrouteBinding(@NonNull LinearLayout rootView, @NonNull TextView startText,
      @NonNull TextView endText, @NonNull TextView timeText, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.startText = startText;
    this.endText = endText;
    this.timeText = timeText;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkrouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkrouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_walkroute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkrouteBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after the labeled block is left it names the view
    // that failed. For example, if only walkroute_time_text is absent, the two text lookups before
    // it succeed, the map lookup never runs, and the exception names walkroute_time_text.
    int id;
    missingId: {
      id = R.id.walkroute_start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.walkroute_end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.walkroute_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.walkroute_map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new ActivityWalkrouteBinding((LinearLayout) rootView, startText, endText, timeText,
          mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
