/*
 * Binds the lost-and-found home layout, a RelativeLayout root containing two FrameLayouts, a
 * LinearLayout, a NavigationBar and two text views. bind resolves these six children by id in
 * order and constructs the binding only when every one exists; otherwise it throws a
 * NullPointerException naming the first id it failed to find. Both inflate overloads end in bind,
 * so a binding obtained through them always has all six views.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;
import com.valdato.libcommon.widget.actionbar.NavigationBar;

public final class ActivityLostFoundHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * firstFrame is loaded from R.id.content_contain, while the other views use lost_found_home ids.
   */
  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NavigationBar navigationBar;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvFound;

  /**
   * Stores the given views without checks; only bind verifies that they exist.
   */
  public ActivityLostFoundHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull LinearLayout contentLayout, @NonNull NavigationBar navigationBar,
      @NonNull TextView tvSign, @NonNull TextView tvFound) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.contentLayout = contentLayout;
    this.navigationBar = navigationBar;
    this.tvSign = tvSign;
    this.tvFound = tvFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostFoundHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostFoundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so attaching happens only below, and only on request with
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_lost_found_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostFoundHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is first frame, second frame, content layout, navigation bar, then the two texts; a
    // missing navigation bar, for example, leaves id at lost_found_home_navigation_bar and skips
    // both text lookups.
    missingId: {
      id = R.id.content_contain;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.lost_found_home_second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.lost_found_home_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lost_found_home_navigation_bar;
      NavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.lost_found_home_first_text;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.lost_found_home_second_text;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      // The cast requires activity_lost_found_home to have a RelativeLayout root.
      return new ActivityLostFoundHomeBinding((RelativeLayout) rootView, firstFrame, secondFrame,
          contentLayout, navigationBar, tvSign, tvFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
