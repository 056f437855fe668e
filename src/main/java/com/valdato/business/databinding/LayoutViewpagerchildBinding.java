/*
 * Binds R.layout.layout_viewpagerchild, a LinearLayout root with two TextViews looked up by
 * R.id.first_text and R.id.second_text. bind checks them in that order inside a labeled block. The
 * first lookup that returns null breaks out, and the exception names whichever id is held in id at
 * that moment.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutViewpagerchildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public LayoutViewpagerchildBinding(@NonNull LinearLayout root, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.root = root;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutViewpagerchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpagerchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value. parent only supplies layout params until
    // the optional addView.
    View root = inflater.inflate(R.layout.layout_viewpagerchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpagerchildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if first_text is present but second_text is absent, id is R.id.second_text when
      // the block exits, so the message names second_text.
      id = R.id.first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new LayoutViewpagerchildBinding((LinearLayout) rootView, firstTextView,
          secondTextView);
    }
    // getResourceName yields the full "package:type/entry" name of the id, which makes the message
    // readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
