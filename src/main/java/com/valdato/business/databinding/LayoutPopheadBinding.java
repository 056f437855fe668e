/*
 * Gives typed access to a popup header laid out in a RelativeLayout, inflated from layout_pophead.
 * Its cancel, title and confirm text views use the same ids as LayoutPopPickBinding, and the root
 * doubles as container. bind validates the three children in order, and inflate always goes
 * through bind.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutPopheadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes its single cast result for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView popConfirm;

  public LayoutPopheadBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView popCancel, @NonNull TextView popTitle, @NonNull TextView popConfirm) {
    this.rootView = rootView;
    this.container = container;
    this.popCancel = popCancel;
    this.popTitle = popTitle;
    this.popConfirm = popConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopheadBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException, ahead of the id checks.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // If pop_cancel and pop_title are found but pop_confirm is not, id is R.id.pop_confirm when
    // the block is left. The exception below then names that id.
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView popConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popConfirm == null) {
        break missingId;
      }

      return new LayoutPopheadBinding((RelativeLayout) rootView, container, popCancel, popTitle,
          popConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPopheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when asked, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pophead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
