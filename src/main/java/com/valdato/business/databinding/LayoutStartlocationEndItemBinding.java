/*
 * Wraps the layout_startlocation_end_item layout, whose root LinearLayout must contain one text
 * view with id end_item_text. inflate builds the tree and passes it to bind, which checks that
 * child and builds the holder. Callers use endText for the content and getRoot for the row view.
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

public final class LayoutStartlocationEndItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endText;

  public LayoutStartlocationEndItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endText) {
    this.rootView = rootView;
    this.endText = endText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlocationEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout size attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlocationEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, and the view is added by hand only when requested. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_startlocation_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlocationEndItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; id names it if it is missing.
    int id;
    // With a single lookup, id can only be R.id.end_item_text when the break is taken.
    missingId: {
      id = R.id.end_item_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout but does contain
      // the text view throws ClassCastException here.
      return new LayoutStartlocationEndItemBinding((LinearLayout) rootView, endText);
    }
    // The message carries the resource name of end_item_text, and the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
