/*
 * Binds the found-item detail layout: five text views under a LinearLayout root, loaded from ids
 * good_detail_first_text through good_detail_fifth_text into tvRegisterCode, tvItemType,
 * tvPickupTime, tvPickupPlace and tvCall. Either inflate overload builds the tree and passes it to
 * bind, which resolves the five views in that order and returns a binding only when all are found.
 * A missing view ends binding with a NullPointerException whose message carries the resource name
 * of the first id not found.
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

public final class ActivityLostFoundGoodDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRegisterCode;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvPickupPlace;

  @NonNull
  public final TextView tvCall;

  public ActivityLostFoundGoodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRegisterCode, @NonNull TextView tvItemType, @NonNull TextView tvPickupTime,
      @NonNull TextView tvPickupPlace, @NonNull TextView tvCall) {
    this.rootView = rootView;
    this.tvRegisterCode = tvRegisterCode;
    this.tvItemType = tvItemType;
    this.tvPickupTime = tvPickupTime;
    this.tvPickupPlace = tvPickupPlace;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostFoundGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostFoundGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lost_found_good_detail, parent,
        false);
    // The view is added only after inflating succeeds; with attachToParent true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostFoundGoodDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: on a tree lacking good_detail_second_text and good_detail_fifth_text, the first
    // lookup succeeds, the second breaks with id set to good_detail_second_text, and only that
    // name appears in the exception.
    missingId: {
      id = R.id.good_detail_first_text;
      TextView tvRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCode == null) {
        break missingId;
      }

      id = R.id.good_detail_second_text;
      TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.good_detail_third_text;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.good_detail_fourth_text;
      TextView tvPickupPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPlace == null) {
        break missingId;
      }

      id = R.id.good_detail_fifth_text;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      return new ActivityLostFoundGoodDetailBinding((LinearLayout) rootView, tvRegisterCode, tvItemType,
          tvPickupTime, tvPickupPlace, tvCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
