/*
 * Gives typed access to the fragment_feedbacklist layout, whose root is a SmartRefreshLayout
 * holding a RecyclerView. inflate builds the tree, and bind finds the list by ID and wraps the
 * root and the list in a binding, or throws with the missing ID's name.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valdato.business.R;

public final class FragmentFeedbacklistBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView feedbackList;

  /**
   * bind fills this from the root view itself, so it is the same SmartRefreshLayout as rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFeedbacklistBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView feedbackList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.feedbackList = feedbackList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done by addView, so the returned view
    // stays the refresh layout that bind casts.
    View root = inflater.inflate(R.layout.fragment_feedbacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbacklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedbacklist_recycler_view;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      // The cast runs after the list lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-ID exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFeedbacklistBinding((SmartRefreshLayout) rootView, feedbackList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
