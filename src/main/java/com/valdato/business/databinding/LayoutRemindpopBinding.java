/*
 * Wraps a layout whose root is itself a RecyclerView, so bind has no children to look up and no
 * missing-id error. inflate builds the view and passes it straight to bind.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valdato.business.R;

public final class LayoutRemindpopBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same RecyclerView object as rootView.
   */
  @NonNull
  public final RecyclerView listView;

  public LayoutRemindpopBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindpopBinding bind(@NonNull View rootView) {
    // This check throws NullPointerException with the message rootView before the cast is reached.
    // A non-null root of another type raises ClassCastException on the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView listView = (RecyclerView) rootView;

    return new LayoutRemindpopBinding((RecyclerView) rootView, listView);
  }

  @NonNull
  public static LayoutRemindpopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindpopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes layout params; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_remindpop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
