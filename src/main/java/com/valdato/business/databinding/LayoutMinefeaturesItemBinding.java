/*
 * Binds the mine-features item layout: a RelativeLayout root with an ImageView and three
 * TextViews. The constructor's last two TextViews are stored as tvNew and tvVersion. Both inflate
 * overloads route into bind. bind looks up four ids in order and builds the binding only when
 * every view exists; the first one missing is named in a NullPointerException.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutMinefeaturesItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  /**
   * Found under minefeatures_second_text, the second of the three text ids.
   */
  @NonNull
  public final TextView tvNew;

  /**
   * Found under minefeatures_third_text, the last id bind searches.
   */
  @NonNull
  public final TextView tvVersion;

  public LayoutMinefeaturesItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView firstText, @NonNull TextView tvNew, @NonNull TextView tvVersion) {
    this.root = root;
    this.icon = icon;
    this.firstText = firstText;
    this.tvNew = tvNew;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMinefeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinefeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so addView is the single attach point. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_minefeatures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinefeaturesItemBinding bind(@NonNull View rootView) {
    int id;
    ImageView icon;
    TextView firstText;
    TextView tvNew;
    TextView tvVersion;
    // The lookup order is icon, first text, second text, third text. Each nested check runs only
    // after the previous view has been found.
    id = R.id.minefeatures_icon;
    icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.minefeatures_first_text;
      firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = R.id.minefeatures_second_text;
        tvNew = ViewBindings.findChildViewById(rootView, id);
        if(tvNew != null) {
          id = R.id.minefeatures_third_text;
          tvVersion = ViewBindings.findChildViewById(rootView, id);
          if(tvVersion != null) {
            // The root is cast to RelativeLayout only after all four lookups succeed. Any other
            // root type throws ClassCastException at this point.
            return new LayoutMinefeaturesItemBinding((RelativeLayout) rootView, icon, firstText,
                tvNew, tvVersion);
          }
        }
      }
    }
    // For example, if the icon is missing, id still holds minefeatures_icon and none of the text
    // views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
