/*
 * Binds the nearby-site item layout: a RelativeLayout root with an ImageView and four TextViews,
 * all under nearsite_ ids. The inflate overloads create the view, add it to the parent only on
 * request, and call bind. bind resolves five ids in order and constructs the binding only when
 * each one is present. The id of the first view that is absent ends up in the NullPointerException
 * message.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutNearsiteItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Found under nearsite_icon, the first id bind searches.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  public LayoutNearsiteItemBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.root = root;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNearsiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearsiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, leaving addView below as the only attach step. A
    // true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_nearsite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearsiteItemBinding bind(@NonNull View rootView) {
    int id;
    ImageView icon;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;
    // The order is the icon, then the first through fourth texts. A missing view stops the chain,
    // so the later views are never searched.
    id = R.id.nearsite_icon;
    icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.nearsite_first_text;
      firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = R.id.nearsite_second_text;
        secondText = ViewBindings.findChildViewById(rootView, id);
        if(secondText != null) {
          id = R.id.nearsite_third_text;
          thirdText = ViewBindings.findChildViewById(rootView, id);
          if(thirdText != null) {
            id = R.id.nearsite_fourth_text;
            fourthText = ViewBindings.findChildViewById(rootView, id);
            if(fourthText != null) {
              // The root is cast to RelativeLayout only after all five children are found.
              return new LayoutNearsiteItemBinding((RelativeLayout) rootView, icon, firstText,
                  secondText, thirdText, fourthText);
            }
          }
        }
      }
    }
    // For example, if the fourth text is absent after the other four succeed, id holds
    // nearsite_fourth_text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
