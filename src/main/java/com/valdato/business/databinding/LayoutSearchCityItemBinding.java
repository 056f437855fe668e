/*
 * Binds a city search row: a LinearLayout with an icon ImageView and a name TextView. inflate
 * creates the row and bind checks that both children exist before casting the root. A missing
 * child ends in a NullPointerException that names the resource id.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutSearchCityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cityIcon;

  @NonNull
  public final TextView cityName;

  public LayoutSearchCityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cityIcon,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityIcon = cityIcon;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCityItemBinding bind(@NonNull View rootView) {
    int id;
    // With the icon present and city_name absent, id holds R.id.city_name after the break.
    // getResourceName below then gives its package:type/entry name for the message.
    missingId: {
      id = R.id.city_icon;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type passes both lookups and then
      // throws ClassCastException.
      return new LayoutSearchCityItemBinding((LinearLayout) rootView, cityIcon, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSearchCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false in the inflater call so the addView below is the only place the
    // root joins parent. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
