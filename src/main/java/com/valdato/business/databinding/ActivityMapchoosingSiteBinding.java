/*
 * Wraps the activity_mapchoosing_site layout: a LinearLayout root with a locate image, a MapView,
 * an address RecyclerView and the common library's SearchView. It uses the same iv_locate,
 * map_view and rv_address ids as the other map-choosing binding and adds search_site, which is
 * looked up last. inflate delegates to bind, which stops at the first missing id and throws with
 * its name. The fields carry generic names, so the id behind each field is set only by the
 * constructor's argument order.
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
import com.valdato.libcommon.widget.searchview.SearchView;

public final class ActivityMapchoosingSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under search_site.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Assigns by position: ivLocate to imageView, rvAddress to recyclerView, searchSite to
   * searchView.
   */
  public ActivityMapchoosingSiteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLocate, @NonNull MapView mapView, @NonNull RecyclerView rvAddress,
      @NonNull SearchView searchSite) {
    this.rootView = rootView;
    this.imageView = ivLocate;
    this.mapView = mapView;
    this.recyclerView = rvAddress;
    this.searchView = searchSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapchoosingSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapchoosingSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides LayoutParams; attaching is separate and optional.
    View root = inflater.inflate(R.layout.activity_mapchoosing_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapchoosingSiteBinding bind(@NonNull View rootView) {
    // Last id attempted; read after the labeled block when a lookup fails.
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

      // Checked after the three map-related views, so a layout lacking both rv_address and
      // search_site reports rv_address.
      id = R.id.search_site;
      SearchView searchSite = ViewBindings.findChildViewById(rootView, id);
      if (searchSite == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityMapchoosingSiteBinding((LinearLayout) rootView, ivLocate, mapView, rvAddress,
          searchSite);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
