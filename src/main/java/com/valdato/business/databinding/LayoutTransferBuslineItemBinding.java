/*
 * Binds R.layout.layout_transfer_busline_item, whose root is itself the only TextView. No child
 * lookup is done, so bind has no missing-id path. Inflation follows the same
 * inflate-then-optionally-add path as the other bindings here.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.business.R;

public final class LayoutTransferBuslineItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  public LayoutTransferBuslineItemBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTransferBuslineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferBuslineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transfer_busline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferBuslineItemBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull: a null view gives a NullPointerException with the message
    // "rootView" rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and textView end up as the same object. A ClassCastException results if the layout root
    // is not a TextView.
    TextView textView = (TextView) rootView;

    return new LayoutTransferBuslineItemBinding((TextView) rootView, textView);
  }
}
