/*
 * Gives typed access to the fragment_busroute layout under a LinearLayout root. inflate builds the
 * tree and passes its root to bind. bind finds five children by ID in turn, takes one field from
 * the root itself, and builds the binding only when every lookup succeeds. A failed lookup ends
 * bind with a NullPointerException naming the missing ID.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class FragmentBusrouteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView swapButton;

  /**
   * bind fills this with the root view, not with a child looked up by ID, so it is the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout startContainer;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final RecyclerView stepList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  public FragmentBusrouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView swapButton,
      @NonNull LinearLayout startContainer, @NonNull LinearLayout endContainer,
      @NonNull RecyclerView stepList, @NonNull ImageView closeButton, @NonNull TextView titleText,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.swapButton = swapButton;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.stepList = stepList;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusrouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusrouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's root,
    // which bind casts. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_busroute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusrouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.busroute_swap_button;
      ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      // The root is cast here, after the swap button lookup, so a root that is not a LinearLayout
      // raises ClassCastException only once that lookup has succeeded.
      LinearLayout startContainer = (LinearLayout) rootView;

      id = R.id.busroute_end_container;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.busroute_step_list;
      RecyclerView stepList = ViewBindings.findChildViewById(rootView, id);
      if (stepList == null) {
        break missingId;
      }

      id = R.id.busroute_close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.busroute_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.busroute_summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new FragmentBusrouteBinding((LinearLayout) rootView, swapButton, startContainer,
          endContainer, stepList, closeButton, titleText, summaryText);
    }
    // Resolves the int held in id to its resource name for the message; for example, a missing
    // step list gives a message ending in id/busroute_step_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
