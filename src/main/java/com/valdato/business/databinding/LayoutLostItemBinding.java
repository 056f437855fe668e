/*
 * Inflates or wraps the lost-item layout and exposes its CardView root and four TextView children
 * as final fields. Both inflate overloads end in bind. bind looks up each child by resource id in
 * a fixed order and builds the binding only once all four are found. The id variable keeps the id
 * of the latest lookup, so a failed search throws a NullPointerException that names the view that
 * was missing.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutLostItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public LayoutLostItemBinding(@NonNull CardView root, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, even when attachToParent is true, so the parent only
    // supplies layout parameters. Attachment happens once, through addView below, which means a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLostItemBinding bind(@NonNull View rootView) {
    int id;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;
    // The first child is found under the shared item_text id, while the other three use lost_item_
    // ids. rootView itself must be a CardView, because the cast in the constructor call throws
    // ClassCastException otherwise.
    id = R.id.item_text;
    firstText = ViewBindings.findChildViewById(rootView, id);
    if (firstText != null) {
      id = R.id.lost_item_second_text;
      secondText = ViewBindings.findChildViewById(rootView, id);
      if(secondText != null) {
        id = R.id.lost_item_third_text;
        thirdText = ViewBindings.findChildViewById(rootView, id);
        if(thirdText != null) {
          id = R.id.lost_item_fourth_text;
          fourthText = ViewBindings.findChildViewById(rootView, id);
          if(fourthText != null) {
            return new LayoutLostItemBinding((CardView) rootView, firstText,
                secondText, thirdText, fourthText);
          }
        }
      }
    }
    // Every failed branch lands here. For example, if thirdText is null, id still holds
    // R.id.lost_item_third_text, and getResourceName expands it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
