/*
 * Inflates or wraps the activity_lost_found_progress layout and exposes its FrameLayout root and
 * twelve child views as final fields. Both inflate overloads end in bind. bind looks up each child
 * by id in a fixed order, stops at the first one that is absent, and throws an exception that
 * names that id. The constructor only stores references, and the object holds no other state, so a
 * usable instance exists only when every view was found.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class ActivityLostFoundProgressBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to FrameLayout, so a layout whose root
   * is another type fails with ClassCastException, and only after all child lookups succeed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * The list and its scroll container are exposed as they are; this class sets no adapter or
   * layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any widget type under view_line_top or view_line_bottom is accepted.
   */
  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View viewLineBottom;

  /**
   * Stores references without lookups or null checks; bind is the path that ensures every argument
   * is a real view.
   */
  public ActivityLostFoundProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llProgress, @NonNull RecyclerView rvProgress,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvTitle, @NonNull TextView tvTime,
      @NonNull TextView tvStatus, @NonNull TextView tvType, @NonNull TextView tvContent,
      @NonNull View viewLineTop, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llInfo = llInfo;
    this.llProgress = llProgress;
    this.rvProgress = rvProgress;
    this.nsvContent = nsvContent;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvContent = tvContent;
    this.viewLineTop = viewLineTop;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given to the constructor, typed more narrowly than the View
    // that the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static ActivityLostFoundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostFoundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build the root's
    // LayoutParams and returns the layout root itself. Passing true would make inflate return the
    // parent instead. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_lost_found_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it receives the same root view in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityLostFoundProgressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found, and
    // the error message below reads it.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the constructor and falls
    // through to the throw. Success returns from inside the block.
    missingId: {
      id = R.id.iv_status;
      // findChildViewById searches below rootView and yields null when nothing matches. The result
      // is cast to the declared type.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ActivityLostFoundProgressBinding((FrameLayout) rootView, ivStatus, llInfo, llProgress,
          rvProgress, nsvContent, tvTitle, tvTime, tvStatus, tvType, tvContent, viewLineTop,
          viewLineBottom);
    }
    // Lookups run in order and stop at the first miss, so if both tv_time and tv_type are absent,
    // the message reports tv_time. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
