/*
 * Binds a search header: a LinearLayout that contains a nested RecyclerView under list_view and a
 * TextView under text_view. bind finds the list first and the text second, and throws naming
 * whichever is missing first. inflate builds the tree and then runs the same checks.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutSearchHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RecyclerView nested below the root, unlike LayoutRemindpopBinding, where the list is the
   * root itself.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textView;

  public LayoutSearchHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.listView = listView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing list_view leaves id at R.id.list_view and skips the text lookup. A present list
    // with a missing text view leaves id at R.id.text_view.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutSearchHeaderItemBinding((LinearLayout) rootView, listView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root without attaching it; the explicit addView attaches
    // it only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_search_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
