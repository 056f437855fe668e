/*
 * Binds the nearby bus-site layout: a LinearLayout root holding a TagFlowLayout, a RecyclerView, a
 * NestedScrollView and three TextViews. The constructor takes the list and the scroll container as
 * recyclerView and scrollView and stores them as lvLine and scrollLine. inflate creates the view
 * and delegates to bind. bind resolves six ids in a fixed nested order and builds the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;
import com.valdato.libcommon.widget.flowlayout.TagFlowLayout;

public final class LayoutNearBusSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The tag container, whose type TagFlowLayout comes from the libcommon widget package and is
   * found under near_bus_site_tag_layout.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  /**
   * Holds the view looked up under near_bus_site_recycler_view.
   */
  @NonNull
  public final RecyclerView lvLine;

  /**
   * Holds the view looked up under near_bus_site_scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollLine;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LayoutNearBusSiteBinding(@NonNull LinearLayout root,
      @NonNull TagFlowLayout tagLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = root;
    this.tagLayout = tagLayout;
    this.lvLine = recyclerView;
    this.scrollLine = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNearBusSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearBusSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment happens only through addView, so passing true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_near_bus_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearBusSiteBinding bind(@NonNull View rootView) {
    int id;
    TagFlowLayout tagLayout;
    RecyclerView recyclerView;
    NestedScrollView scrollView;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    // The lookups run tag layout, recycler view, scroll view, then the first, second and third
    // texts. A null at any step skips the remaining lookups.
    id = R.id.near_bus_site_tag_layout;
    tagLayout = ViewBindings.findChildViewById(rootView, id);
    if(tagLayout != null) {
      id = R.id.near_bus_site_recycler_view;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if(recyclerView != null) {
        id = R.id.near_bus_site_scroll_view;
        scrollView = ViewBindings.findChildViewById(rootView, id);
        if(scrollView != null) {
          id = R.id.near_bus_site_first_text;
          firstText = ViewBindings.findChildViewById(rootView, id);
          if (firstText != null) {
            id = R.id.near_bus_site_second_text;
            secondText = ViewBindings.findChildViewById(rootView, id);
            if(secondText != null) {
              id = R.id.near_bus_site_third_text;
              thirdText = ViewBindings.findChildViewById(rootView, id);
              if(thirdText != null) {
                // The root is cast to LinearLayout only after all six lookups succeed. Any other
                // root type throws ClassCastException here.
                return new LayoutNearBusSiteBinding((LinearLayout) rootView, tagLayout, recyclerView,
                    scrollView, firstText, secondText, thirdText);
              }
            }
          }
        }
      }
    }
    // For example, if the recycler view is missing, the tag layout check has passed, the other
    // four views are never searched, and the message names near_bus_site_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
