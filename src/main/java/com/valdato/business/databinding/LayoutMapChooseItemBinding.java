/*
 * Binds the map-choose item layout. Its LinearLayout root is exposed twice, as root and as
 * contentLayout, next to three TextViews. inflate creates the view unattached, adds it to the
 * parent only on request, and then calls bind. bind checks three ids in order and returns only
 * when each one resolves; otherwise the id of the first view it could not find goes into the
 * exception message.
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

public final class LayoutMapChooseItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * This is the same object as root, since bind takes both from rootView. Padding, background or
   * children changed through either field affect the one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LayoutMapChooseItemBinding(@NonNull LinearLayout root,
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
  public static LayoutMapChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps attachment to a
    // single place. Passing true for attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // the root view itself also serves as the content layout
    LinearLayout contentLayout = (LinearLayout) rootView;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    // item_text becomes firstText here; the second and third views come from map_choose_ ids. Each
    // lookup happens only if the previous one succeeded.
    id = R.id.item_text;
    firstText = ViewBindings.findChildViewById(rootView, id);
    if (firstText != null) {
      id = R.id.map_choose_second_text;
      secondText = ViewBindings.findChildViewById(rootView, id);
      if(secondText != null) {
        id = R.id.map_choose_third_text;
        thirdText = ViewBindings.findChildViewById(rootView, id);
        if(thirdText != null) {
          return new LayoutMapChooseItemBinding((LinearLayout) rootView, contentLayout,
              firstText, secondText, thirdText);
        }
      }
    }
    // id names the first lookup that returned null. For instance, with no second text view, the
    // message ends with the resource name of map_choose_second_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
