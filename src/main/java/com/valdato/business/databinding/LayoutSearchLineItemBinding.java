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

/**
 * Binding for a line search row: an icon, a divider, an info container, and name, start, end and
 * time texts.
 */
public final class LayoutSearchLineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView lineIcon;

  /**
   * Typed as plain View, so any view type carrying this ID is accepted.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView lineStart;

  @NonNull
  public final TextView lineEnd;

  @NonNull
  public final TextView lineTime;

  public LayoutSearchLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineIcon,
      @NonNull View lineDivider, @NonNull LinearLayout lineInfo, @NonNull TextView lineName,
      @NonNull TextView lineStart, @NonNull TextView lineEnd, @NonNull TextView lineTime) {
    this.rootView = rootView;
    this.lineIcon = lineIcon;
    this.lineDivider = lineDivider;
    this.lineInfo = lineInfo;
    this.lineName = lineName;
    this.lineStart = lineStart;
    this.lineEnd = lineEnd;
    this.lineTime = lineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and id is set before each one. A missing view stops the
    // chain there, so the exception names the first gap, not every gap.
    missingId: {
      id = R.id.line_icon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.line_divider;
      // No type constraint beyond View, so this lookup fails only when the ID is absent.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.line_info;
      // This must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_start;
      TextView lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.line_end;
      TextView lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_time;
      TextView lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      // All seven views exist at this point. The root cast still throws if the root is not a
      // LinearLayout.
      return new LayoutSearchLineItemBinding((LinearLayout) rootView, lineIcon, lineDivider,
          lineInfo, lineName, lineStart, lineEnd, lineTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSearchLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the row root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
