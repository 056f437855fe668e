/*
 * Turns the search layout into typed view references. inflate builds the tree from
 * R.layout.activity_search and passes it to bind. bind looks up five required children beneath the
 * root and stores them, with the root, in one holder whose fields never change. bind can also be
 * called on its own for a tree that is already inflated, as long as its root is a LinearLayout. A
 * missing child stops binding with an exception that names it, so callers never get a half-filled
 * binding.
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

import com.valdato.libcommon.widget.searchview.SearchView;

import com.valdato.business.R;

/**
 * Binding for activity_search: back, the search bar, the history header with its clear button and
 * the list of line, station and place sections.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvClearhistory;

  @NonNull
  public final RecyclerView rvSiteOrLinePoi;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull
      SearchView searchBar, @NonNull TextView tvHistory, @NonNull TextView tvClearhistory, @NonNull
      RecyclerView rvSiteOrLinePoi) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchBar = searchBar;
    this.tvHistory = tvHistory;
    this.tvClearhistory = tvClearhistory;
    this.rvSiteOrLinePoi = rvSiteOrLinePoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. Attaching
    // happens in the next step, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first view that is missing is the one reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_clearhistory;
      TextView tvClearhistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearhistory == null) {
        break missingId;
      }

      // rv_site_or_line_poi is the last lookup, so it is reported only when all four earlier views
      // were found.
      id = R.id.rv_site_or_line_poi;
      RecyclerView rvSiteOrLinePoi = ViewBindings.findChildViewById(rootView, id);
      if (rvSiteOrLinePoi == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException, after every lookup has succeeded.
      return new ActivitySearchBinding((LinearLayout) rootView, ivBack, searchBar, tvHistory,
          tvClearhistory, rvSiteOrLinePoi);
    }
    // id still holds the lookup that failed, because each break leaves the block right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
