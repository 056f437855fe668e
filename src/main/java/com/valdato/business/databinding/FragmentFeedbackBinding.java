/*
 * Gives typed access to the fragment_feedback layout under a LinearLayout root: an EditText, a
 * GridView, two ShadowLayouts and four TextViews found by ID, plus one field taken from the root
 * itself. inflate builds the tree and passes its root to bind. bind runs the lookups in a fixed
 * order and builds the binding only when each one succeeds. The constructor just stores what it is
 * given.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valdato.business.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final GridView imageGrid;

  /**
   * bind sets this to the root view rather than a looked-up child, so it and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This field and slItemType do not match their IDs (feedback_submit_layout and
   * feedback_type_layout), so trace them in the layout by ID.
   */
  @NonNull
  public final ShadowLayout textSubmint;

  @NonNull
  public final ShadowLayout slItemType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView confirmText;

  public FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contentInput,
      @NonNull GridView imageGrid, @NonNull LinearLayout contentContainer,
      @NonNull ShadowLayout textSubmint, @NonNull ShadowLayout slItemType,
      @NonNull TextView titleText, @NonNull TextView hintText, @NonNull TextView countText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.contentInput = contentInput;
    this.imageGrid = imageGrid;
    this.contentContainer = contentContainer;
    this.textSubmint = textSubmint;
    this.slItemType = slItemType;
    this.titleText = titleText;
    this.hintText = hintText;
    this.countText = countText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters from parent,
    // while bind still receives the layout's own root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so the throw after the labeled block reports the first
    // view found missing. For example, if feedback_type_layout is absent, the content input, image
    // grid and submit layout are found first, and the message names feedback_type_layout.
    int id;
    missingId: {
      id = R.id.feedback_content_input;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.feedback_image_grid;
      GridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.feedback_submit_layout;
      ShadowLayout textSubmint = ViewBindings.findChildViewById(rootView, id);
      if (textSubmint == null) {
        break missingId;
      }

      id = R.id.feedback_type_layout;
      ShadowLayout slItemType = ViewBindings.findChildViewById(rootView, id);
      if (slItemType == null) {
        break missingId;
      }

      id = R.id.feedback_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.feedback_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.feedback_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.feedback_confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((LinearLayout) rootView, contentInput, imageGrid,
          contentContainer, textSubmint, slItemType, titleText, hintText, countText,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
