/*
 * Binds a search result line: a LinearLayout holding an image, a divider, a nested LinearLayout
 * and four text views. bind looks them up in a fixed order, image through fourth text, and throws
 * on the first absent id. The constructor receives the views in that same order. Both inflate
 * overloads end in bind, so every binding has all seven children present.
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

public final class LayoutSearchLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so whatever widget carries the divider_view id is accepted without a
   * cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  public LayoutSearchLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull View dividerView, @NonNull LinearLayout lineInfo, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView firstText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.lineInfo = lineInfo;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order: image_view, divider_view, line_info, second_text, third_text,
    // first_text, fourth_text. If only first_text is missing, the first five succeed, id is
    // R.id.first_text when the block is left, and fourth_text is never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order, so firstText comes after thirdText. A direct
      // caller must keep that order, because swapped TextView arguments compile but bind the wrong
      // views.
      return new LayoutSearchLineItemBinding((LinearLayout) rootView, imageView, dividerView,
          lineInfo, secondText, thirdText, firstText, fourthText);
    }
    // Turns the last id tried into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSearchLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent supplying layout params; addView attaches when requested, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
