/*
 * Wraps the layout_search_poi_item layout in an object that holds its views. inflate builds the
 * view tree and hands it to bind, which requires three text views (name, address, distance) under
 * the root and throws if any is absent. The resulting object exposes the views as final fields.
 * The root is held twice, as rootView for getRoot and as rootLayout, and both point at the same
 * LinearLayout.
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

public final class LayoutSearchPoiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  /**
   * Stores the views as given and checks nothing; bind is the path that ensures every argument is
   * non-null and of the right type.
   */
  public LayoutSearchPoiItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView nameText,
      @NonNull TextView addressText, @NonNull TextView distanceText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.addressText = addressText;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_width and
    // layout_height against, so those attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params suited to
    // the parent without adding the view; the next lines attach it only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPoiItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id names the first one that is missing.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.poi_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.poi_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.poi_distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      return new LayoutSearchPoiItemBinding((LinearLayout) rootView, rootLayout, nameText,
          addressText, distanceText);
    }
    // Reached only through a break, with id still set to the lookup that failed. For example, if
    // poi_address_text is absent, the message names that id, and poi_distance_text is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
