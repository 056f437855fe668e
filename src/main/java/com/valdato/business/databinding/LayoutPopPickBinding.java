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

/**
 * Binding for the pick pop-up header: cancel, title and confirm texts inside a RelativeLayout
 * root.
 */
public final class LayoutPopPickBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView popConfirm;

  public LayoutPopPickBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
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
  public static LayoutPopPickBinding bind(@NonNull View rootView) {
    // container is the root itself, not a child, so rootView and container are the same object. A
    // root that is not a RelativeLayout fails here, before any lookup runs.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // Lookups run in field order and id is reassigned before each one, so the first missing view
    // is the one named in the exception.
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

      return new LayoutPopPickBinding((RelativeLayout) rootView, container, popCancel, popTitle,
          popConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPopPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root. Attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pop_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
