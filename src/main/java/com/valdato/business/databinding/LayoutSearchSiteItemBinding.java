/*
 * Wraps the layout_search_site_item layout. inflate builds the view tree and passes the root to
 * bind. bind requires a TagFlowLayout, a view with id line, a content LinearLayout and a label
 * TextView before it builds the holder, whose fields keep those views for callers. getRoot returns
 * the root LinearLayout. When several children are missing, the order of the lookups decides which
 * one the exception reports.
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
import com.valdato.libcommon.widget.flowlayout.TagFlowLayout;

public final class LayoutSearchSiteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelText;

  /**
   * The parameter order matches the arguments passed by bind's return statement, so changing one
   * means changing the other.
   */
  public LayoutSearchSiteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout idFlowlayout, @NonNull View line,
      @NonNull LinearLayout contentLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.idFlowlayout = idFlowlayout;
    this.line = line;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the null-parent path, so the root's own layout size attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view is added to it by hand, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSiteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id names the first one that is missing.
    int id;
    // Unlike the POI binding, this one casts the root only in the return statement, after all four
    // lookups succeed.
    missingId: {
      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so a view of any class with this id passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.site_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.site_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though every
      // child was found.
      return new LayoutSearchSiteItemBinding((LinearLayout) rootView, idFlowlayout,
          line, contentLayout, labelText);
    }
    // For example, if id_flowlayout and line are found but site_content_layout is not, id holds
    // R.id.site_content_layout, that name goes into the message, and site_label_text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
