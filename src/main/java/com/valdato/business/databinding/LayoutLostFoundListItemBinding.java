/*
 * Binds the lost and found list item layout: a LinearLayout root with name, time, place, content
 * and status TextViews. inflate creates and optionally attaches the tree; bind finds the five
 * texts by id in that order and throws a NullPointerException naming the first id not found, so
 * any returned binding holds all five.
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

public final class LayoutLostFoundListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView statusText;

  public LayoutLostFoundListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView placeText,
      @NonNull TextView contentText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.placeText = placeText;
    this.contentText = contentText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLostFoundListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLostFoundListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lost_found_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLostFoundListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view; a layout
    // lacking the place and status texts reports the place id, checked third.
    missingId: {
      id = R.id.lost_found_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.lost_found_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.lost_found_place_text;
      TextView placeText = ViewBindings.findChildViewById(rootView, id);
      if (placeText == null) {
        break missingId;
      }

      id = R.id.lost_found_content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Status is reached only after the four earlier texts were found.
      id = R.id.lost_found_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutLostFoundListItemBinding((LinearLayout) rootView, nameText, timeText,
          placeText, contentText, statusText);
    }
    // getResourceName renders id as package:type/name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
