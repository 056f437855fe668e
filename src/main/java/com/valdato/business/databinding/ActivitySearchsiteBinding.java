/*
 * Holds typed references to the place search layout. inflate builds R.layout.activity_searchsite
 * and calls bind, which looks up seven required views beneath the root in a fixed order and passes
 * them, with the root, to the constructor. Both the constructor and the root field are public
 * here. Other code can therefore also build an instance from views it found itself, with none of
 * bind's checks.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.valdato.libcommon.widget.searchview.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

/**
 * Binding for the place search screen: search box, "my location", and the list of history or results.
 */
public final class ActivitySearchsiteBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot, so the root is reachable both as a field and through the
   * ViewBinding interface.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout llMyLocation;

  @NonNull
  public final LinearLayout llSearchList;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySearchsiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SearchView searchView, @NonNull LinearLayout llMyLocation, @NonNull LinearLayout llSearchList, @NonNull TextView tvSearchTitle, @NonNull TextView tvClearHistory, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.searchView = searchView;
    this.llMyLocation = llMyLocation;
    this.llSearchList = llSearchList;
    this.tvSearchTitle = tvSearchTitle;
    this.tvClearHistory = tvClearHistory;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached. The later
    // addView attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_searchsite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchsiteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps to the error below with id naming that
    // view. For example, if both ll_my_location and recycler_view are absent, ll_my_location is
    // reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.ll_my_location;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      // ll_search_list and each view after it are searched from rootView, not from inside
      // ll_search_list, so they are found wherever they sit in the tree.
      id = R.id.ll_search_list;
      LinearLayout llSearchList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchList == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires a LinearLayout root.
      return new ActivitySearchsiteBinding((LinearLayout) rootView, ivBack, searchView, llMyLocation, llSearchList, tvSearchTitle, tvClearHistory, recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
