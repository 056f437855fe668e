/*
 * Binds fragment_mine to six child views looked up by ID, plus its root LinearLayout, which fills
 * two fields. inflate creates the tree and forwards the root to bind. bind resolves the children
 * in order and throws on the first absent one, while the root-backed field needs no lookup and
 * cannot fail.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;
import com.valdato.libcommon.widget.CircleImageView;

/**
 * Binding for fragment_mine. The root LinearLayout is exposed both as rootView and as
 * mSectionSecond, so both refer to one object.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditname;

  /**
   * CircleImageView comes from the imported libcommon package; the lookup result is cast to it, so
   * the view under mine_avatar must be that class.
   */
  @NonNull
  public final CircleImageView ivMineHead;

  @NonNull
  public final LinearLayout llLoginorregister;

  @NonNull
  public final LinearLayout mSectionSecond;

  @NonNull
  public final TextView mSectionFirstNameText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from content_view, the same ID name that FragmentHomeBinding reads as a LinearLayout;
   * each lookup runs only inside its own inflated tree.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditname,
      @NonNull CircleImageView ivMineHead, @NonNull LinearLayout llLoginorregister,
      @NonNull LinearLayout mSectionSecond, @NonNull TextView mSectionFirstNameText,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ivEditname = ivEditname;
    this.ivMineHead = ivMineHead;
    this.llLoginorregister = llLoginorregister;
    this.mSectionSecond = mSectionSecond;
    this.mSectionFirstNameText = mSectionFirstNameText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done through addView so that bind
    // receives the LinearLayout root, which it also casts for mSectionSecond.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out with id left on that view's resource
      // ID.
      id = R.id.mine_image;
      ImageView ivEditname = ViewBindings.findChildViewById(rootView, id);
      if (ivEditname == null) {
        break missingId;
      }

      id = R.id.mine_avatar;
      CircleImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.mine_section;
      LinearLayout llLoginorregister = ViewBindings.findChildViewById(rootView, id);
      if (llLoginorregister == null) {
        break missingId;
      }

      // The root view is bound as a section as well
      LinearLayout mSectionSecond = (LinearLayout) rootView;

      id = R.id.mine_text;
      TextView mSectionFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (mSectionFirstNameText == null) {
        break missingId;
      }

      id = R.id.mine_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      // A view under content_view that is not a NestedScrollView makes this assignment throw
      // ClassCastException rather than reach the null check.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // mSectionSecond needed no lookup and can never be missing. Passing it and rootView together
      // hands the same view to both fields.
      return new FragmentMineBinding((LinearLayout) rootView, ivEditname, ivMineHead, llLoginorregister,
          mSectionSecond, mSectionFirstNameText, recyclerView, scrollView);
    }
    // id names the first missing view. The mSectionSecond step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding is ever returned with any of the six looked-up
    // views null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
