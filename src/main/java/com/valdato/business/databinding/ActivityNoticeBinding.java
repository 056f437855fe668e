/*
 * Wraps the activity_notice layout: a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView and the common library's SearchView. inflate delegates to bind, which looks up
 * notice_refresh_layout, rv_notice and search_view in that order and throws naming the first that
 * is missing. The field names match those of the news-list binding, but two of the ids behind them
 * differ.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valdato.business.R;
import com.valdato.libcommon.widget.searchview.SearchView;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from notice_refresh_layout, not refresh_layout; this class adds no listeners.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the rv_notice list, left unconfigured here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Assigns by position with no checks; bind ensures the arguments are real views.
   */
  public ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides LayoutParams; attaching is done next, only when
    // requested.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a failure can be reported by name.
    int id;
    missingId: {
      // Looked up first, so a layout missing every child reports notice_refresh_layout.
      id = R.id.notice_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // All lookups passed. A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityNoticeBinding((LinearLayout) rootView, refreshLayout, recyclerView, searchView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
