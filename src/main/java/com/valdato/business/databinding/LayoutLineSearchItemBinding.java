/*
 * Binds the line search item layout: a LinearLayout root with an image and four TextViews for
 * title, subtitle, detail and status. inflate creates and optionally attaches the tree; bind looks
 * the five children up by id in that order and throws a NullPointerException naming the first id
 * not found, so a returned binding has no null view.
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

public final class LayoutLineSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final TextView lineSubtitle;

  @NonNull
  public final TextView lineDetail;

  @NonNull
  public final TextView lineStatus;

  public LayoutLineSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lineImage, @NonNull TextView lineTitle, @NonNull TextView lineSubtitle,
      @NonNull TextView lineDetail, @NonNull TextView lineStatus) {
    this.rootView = rootView;
    this.lineImage = lineImage;
    this.lineTitle = lineTitle;
    this.lineSubtitle = lineSubtitle;
    this.lineDetail = lineDetail;
    this.lineStatus = lineStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_line_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each check assigns id before searching, so the reported name follows lookup order: a row
    // missing the detail and status texts reports the detail id, the fourth checked.
    missingId: {
      id = R.id.line_image;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.line_title;
      TextView lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.line_subtitle;
      TextView lineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lineSubtitle == null) {
        break missingId;
      }

      id = R.id.line_detail;
      TextView lineDetail = ViewBindings.findChildViewById(rootView, id);
      if (lineDetail == null) {
        break missingId;
      }

      // Status is checked last, so it is reported only when the other four were all found.
      id = R.id.line_status;
      TextView lineStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineStatus == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new LayoutLineSearchItemBinding((LinearLayout) rootView, lineImage, lineTitle,
          lineSubtitle, lineDetail, lineStatus);
    }
    // getResourceName renders id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
