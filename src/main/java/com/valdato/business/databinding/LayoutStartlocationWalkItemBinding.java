/*
 * Wraps the layout_startlocation_walk_item layout. Its LinearLayout root must hold a first text
 * view, an icon and a second text view, looked up in that order by bind. inflate builds the tree
 * and passes it to bind, and bind hands the three children and the cast root to the constructor.
 * Callers fill the views through the fields and place the row through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutStartlocationWalkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final ImageView iconWalk;

  @NonNull
  public final TextView textSecond;

  /**
   * The two TextView parameters share a type, so their order must match bind's return statement or
   * the texts would be bound the other way round without any compile error.
   */
  public LayoutStartlocationWalkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFirst,
      @NonNull ImageView iconWalk, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.iconWalk = iconWalk;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlocationWalkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout width and height are not resolved into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlocationWalkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching follows attachToParent alone, and that then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_startlocation_walk_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlocationWalkItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.walk_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // For example, if walk_text_first exists but walk_icon does not, id stays R.id.walk_icon,
      // and walk_text_second is never looked up.
      id = R.id.walk_icon;
      ImageView iconWalk = ViewBindings.findChildViewById(rootView, id);
      if (iconWalk == null) {
        break missingId;
      }

      id = R.id.walk_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutStartlocationWalkItemBinding((LinearLayout) rootView,
          textFirst, iconWalk, textSecond);
    }
    // id holds the lookup that failed, and its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
