/*
 * Binds a relative-layout popup with three text views looked up by the ids pop_cancel, pop_title
 * and pop_confirm. bind checks them in that order and throws on the first one missing. Both
 * inflate overloads build the tree and then call bind, so every path ends in the same checks.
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

public final class LayoutPopPickBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same RelativeLayout object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from the view with id pop_cancel.
   */
  @NonNull
  public final TextView mThirdText;

  /**
   * Filled from the view with id pop_title.
   */
  @NonNull
  public final TextView tvCamara;

  /**
   * Filled from the view with id pop_confirm.
   */
  @NonNull
  public final TextView tvBendi;

  public LayoutPopPickBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView mThirdText, @NonNull TextView tvCamara, @NonNull TextView tvBendi) {
    this.rootView = rootView;
    this.container = container;
    this.mThirdText = mThirdText;
    this.tvCamara = tvCamara;
    this.tvBendi = tvBendi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopPickBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a RelativeLayout fails here with
    // ClassCastException, before any child is checked.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.pop_cancel;
      TextView mThirdText = ViewBindings.findChildViewById(rootView, id);
      if (mThirdText == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView tvCamara = ViewBindings.findChildViewById(rootView, id);
      if (tvCamara == null) {
        break missingId;
      }

      id = R.id.pop_confirm;
      TextView tvBendi = ViewBindings.findChildViewById(rootView, id);
      if (tvBendi == null) {
        break missingId;
      }

      return new LayoutPopPickBinding((RelativeLayout) rootView, container, mThirdText, tvCamara,
          tvBendi);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form for the
    // exception message.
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
    // The root is inflated without attaching, using parent only for layout params; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_pop_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
