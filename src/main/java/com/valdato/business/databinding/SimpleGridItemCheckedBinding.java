/*
 * Binds R.layout.simple_grid_item_checked, whose root is an AppCompatCheckedTextView and also the
 * only exposed view, so root and checkedTextView are the same object. With no child lookup there
 * is no missing-id path. bind fails only on a null view or on a root of another type.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.valdato.business.R;

public final class SimpleGridItemCheckedBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckedTextView root;

  @NonNull
  public final AppCompatCheckedTextView checkedTextView;

  public SimpleGridItemCheckedBinding(@NonNull AppCompatCheckedTextView root,
      @NonNull AppCompatCheckedTextView checkedTextView) {
    this.root = root;
    this.checkedTextView = checkedTextView;
  }

  @NonNull
  @Override
  public AppCompatCheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static SimpleGridItemCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleGridItemCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view itself. parent, if given, supplies layout params and
    // is attached only through addView below.
    View root = inflater.inflate(R.layout.simple_grid_item_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleGridItemCheckedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as root. The cast throws ClassCastException if the layout root changes type.
    AppCompatCheckedTextView checkedTextView = (AppCompatCheckedTextView) rootView;

    return new SimpleGridItemCheckedBinding((AppCompatCheckedTextView) rootView, checkedTextView);
  }
}
