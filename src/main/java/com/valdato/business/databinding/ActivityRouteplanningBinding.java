/*
 * Gives typed fields for the route plans layout: inflate builds activity_routeplanning detached
 * and adds it to parent only when asked, then bind looks up routeplanning_back,
 * routeplanning_list, routeplanning_swap, routeplanning_end and routeplanning_start in that order
 * and throws with the resource name of the first one absent.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

/**
 * Binding for the route plans screen. Its callers use the short field names c (back), d (plan list), e (swap), f (end) and g (start).
 */
public final class ActivityRouteplanningBinding implements ViewBinding {
  /**
   * Public; getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under routeplanning_back.
   */
  @NonNull
  public final ImageView c;

  /**
   * Found under routeplanning_list.
   */
  @NonNull
  public final RecyclerView d;

  /**
   * Found under routeplanning_swap.
   */
  @NonNull
  public final ImageView e;

  /**
   * Found under routeplanning_end.
   */
  @NonNull
  public final TextView f;

  /**
   * Found under routeplanning_start.
   */
  @NonNull
  public final TextView g;

  /**
   * Public, so callers may pass views directly and skip the id checks bind makes.
   */
  public ActivityRouteplanningBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull RecyclerView d, @NonNull ImageView e, @NonNull TextView f, @NonNull TextView g) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteplanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteplanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root, the view bind casts; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_routeplanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteplanningBinding bind(@NonNull View rootView) {
    int id;
    // end is checked before start, so if both are missing the message names routeplanning_end.
    missingId: {
      id = R.id.routeplanning_back;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.routeplanning_list;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.routeplanning_swap;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.routeplanning_end;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.routeplanning_start;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityRouteplanningBinding((LinearLayout) rootView, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
