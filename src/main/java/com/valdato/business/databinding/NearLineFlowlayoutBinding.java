/*
 * Binds R.layout.near_line_flowlayout, whose root is a single TextView with no child views to look
 * up. The binding holds only that root.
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

public final class NearLineFlowlayoutBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public NearLineFlowlayoutBinding(@NonNull TextView root) {
    this.root = root;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static NearLineFlowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearLineFlowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.near_line_flowlayout, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The inflate(LayoutInflater) overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearLineFlowlayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly. A ClassCastException follows if the layout root changes type.
    return new NearLineFlowlayoutBinding((TextView) rootView);
  }
}
