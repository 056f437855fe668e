/*
 * Binds the map-choose site item layout: a LinearLayout root, exposed both as root and as
 * contentLayout, plus three TextViews. The inflate overloads create the view, optionally attach
 * it, and delegate to bind. bind resolves the children in a fixed order and stops at the first one
 * that is absent, reporting that one by resource name in a NullPointerException.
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

public final class LayoutMapChooseSiteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Always the root view itself, assigned from rootView in bind, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LayoutMapChooseSiteItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = root;
    this.contentLayout = contentLayout;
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
  public static LayoutMapChooseSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapChooseSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that addView below is the only point of attachment. A
    // true flag therefore depends on a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_choose_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapChooseSiteItemBinding bind(@NonNull View rootView) {
    int id;
    // the root view itself also serves as the content layout
    LinearLayout contentLayout = (LinearLayout) rootView;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    // The order of the ids differs from LayoutMapChooseItemBinding: site_text fills firstText and
    // item_text fills secondText. This binding reuses that class's map_choose_third_text id for
    // thirdText.
    id = R.id.site_text;
    firstText = ViewBindings.findChildViewById(rootView, id);
    if (firstText != null) {
      id = R.id.item_text;
      secondText = ViewBindings.findChildViewById(rootView, id);
      if(secondText != null) {
        id = R.id.map_choose_third_text;
        thirdText = ViewBindings.findChildViewById(rootView, id);
        if(thirdText != null) {
          return new LayoutMapChooseSiteItemBinding((LinearLayout) rootView, contentLayout,
              firstText, secondText, thirdText);
        }
      }
    }
    // For example, if site_text is absent, no further lookup runs and the message reports
    // site_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
