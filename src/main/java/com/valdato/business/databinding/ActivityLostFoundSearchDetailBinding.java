/*
 * Wraps the activity_lost_found_search_detail layout: a LinearLayout root holding a CardView and
 * six text views, five of them MediumBoldTextView. inflate delegates to bind, which resolves the
 * children in the order cv_info, tv_item_name, tv_item_type, tv_found_time, tv_found_place,
 * tv_remark, tv_contact, and throws naming the first one that is missing. Field names do not
 * follow the ids. boldTextFirst through boldTextFifth hold tv_item_name through tv_remark, and
 * cvCallNow holds tv_contact.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;
import com.valdato.libcommon.widget.MediumBoldTextView;

public final class ActivityLostFoundSearchDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from cv_info; this is the only child field whose name matches its id.
   */
  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final MediumBoldTextView boldTextFirst;

  @NonNull
  public final MediumBoldTextView boldTextSecond;

  @NonNull
  public final MediumBoldTextView boldTextThird;

  @NonNull
  public final MediumBoldTextView boldTextFourth;

  @NonNull
  public final TextView boldTextFifth;

  /**
   * Holds the tv_contact view. Despite its prefix it is a MediumBoldTextView, not a card.
   */
  @NonNull
  public final MediumBoldTextView cvCallNow;

  /**
   * Assigns the arguments in order without checks. Argument position, not name, decides which
   * field gets which view.
   */
  public ActivityLostFoundSearchDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInfo,
      @NonNull MediumBoldTextView boldTextFirst, @NonNull MediumBoldTextView boldTextSecond,
      @NonNull MediumBoldTextView boldTextThird, @NonNull MediumBoldTextView boldTextFourth,
      @NonNull TextView boldTextFifth, @NonNull MediumBoldTextView cvCallNow) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.boldTextFirst = boldTextFirst;
    this.boldTextSecond = boldTextSecond;
    this.boldTextThird = boldTextThird;
    this.boldTextFourth = boldTextFourth;
    this.boldTextFifth = boldTextFifth;
    this.cvCallNow = cvCallNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostFoundSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostFoundSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams and the returned view is the
    // layout root. Attaching happens next, and only when asked.
    View root = inflater.inflate(R.layout.activity_lost_found_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostFoundSearchDetailBinding bind(@NonNull View rootView) {
    // Tracks the last id tried so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.cv_info;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      // boldTextFirst is filled from tv_item_name. Renaming the field does not change which id is
      // looked up.
      id = R.id.tv_item_name;
      MediumBoldTextView boldTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      MediumBoldTextView boldTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (boldTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_found_time;
      MediumBoldTextView boldTextThird = ViewBindings.findChildViewById(rootView, id);
      if (boldTextThird == null) {
        break missingId;
      }

      id = R.id.tv_found_place;
      MediumBoldTextView boldTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFourth == null) {
        break missingId;
      }

      // boldTextFifth is a plain TextView while the other text fields are MediumBoldTextView. A view
      // found under one of these ids but of another type fails with ClassCastException on
      // assignment, not with the missing-view error.
      id = R.id.tv_remark;
      TextView boldTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFifth == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      MediumBoldTextView cvCallNow = ViewBindings.findChildViewById(rootView, id);
      if (cvCallNow == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type,
      // after all child lookups have passed.
      return new ActivityLostFoundSearchDetailBinding((LinearLayout) rootView, cvInfo, boldTextFirst,
          boldTextSecond, boldTextThird, boldTextFourth, boldTextFifth, cvCallNow);
    }
    // Builds the message from the id that failed. For example, it gives the resource name of
    // tv_found_time when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
