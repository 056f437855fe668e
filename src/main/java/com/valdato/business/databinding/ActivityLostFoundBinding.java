/*
 * Binds the lost-and-found layout, which has a RelativeLayout root holding an image view, a
 * LinearLayout and five text views. inflate creates the tree and forwards it to bind, which
 * resolves the seven children in a fixed order and either constructs the binding or throws naming
 * the first missing id. Field names and the ids they are loaded from differ, so the lookups in
 * bind are the place to see which view each field holds.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class ActivityLostFoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * llDate is loaded from R.id.lost_found_content_layout, and the five tv fields from
   * lost_found_first_text through lost_found_fifth_text in that order.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvSearch;

  public ActivityLostFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout llDate,
      @NonNull TextView tvItemType, @NonNull TextView tvStartDate, @NonNull TextView tvEndDate,
      @NonNull TextView tvFeedback, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llDate = llDate;
    this.tvItemType = tvItemType;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.tvFeedback = tvFeedback;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lost_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostFoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run image, content layout, then the five texts; e.g. if lost_found_fourth_text is
    // missing, id holds it when the break fires and lost_found_fifth_text is never searched.
    missingId: {
      id = R.id.lost_found_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lost_found_content_layout;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.lost_found_first_text;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.lost_found_second_text;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.lost_found_third_text;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.lost_found_fourth_text;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.lost_found_fifth_text;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityLostFoundBinding((RelativeLayout) rootView, imageView, llDate,
          tvItemType, tvStartDate, tvEndDate, tvFeedback, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
