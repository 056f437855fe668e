/*
 * Binds the news item layout: a LinearLayout root with a nested CardView, two inner LinearLayouts,
 * an ImageView and three TextViews. inflate creates the view, attaches it only on request, and
 * passes it to bind. bind resolves seven ids in a fixed nested order, alternating texts and their
 * containers, and builds the binding only when every view exists. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutNewsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * This card is a child of the root, found under news_card_view. In LayoutLostItemBinding, by
   * contrast, the CardView is the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView firstText;

  /**
   * Found under news_first_layout and searched right after the first text.
   */
  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Found under iv_news_cover, the only id here without the news_ prefix.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView secondText;

  /**
   * Found under news_second_layout, so the field name and the id do not match.
   */
  @NonNull
  public final LinearLayout slNewsSourceName;

  @NonNull
  public final TextView thirdText;

  public LayoutNewsItemBinding(@NonNull LinearLayout root, @NonNull CardView cardView,
      @NonNull TextView firstText, @NonNull LinearLayout firstLayout, @NonNull ImageView icon,
      @NonNull TextView secondText, @NonNull LinearLayout slNewsSourceName,
      @NonNull TextView thirdText) {
    this.root = root;
    this.cardView = cardView;
    this.firstText = firstText;
    this.firstLayout = firstLayout;
    this.icon = icon;
    this.secondText = secondText;
    this.slNewsSourceName = slNewsSourceName;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so addView is the single attach point. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemBinding bind(@NonNull View rootView) {
    int id;
    CardView cardView;
    TextView firstText;
    LinearLayout firstLayout;
    ImageView icon;
    TextView secondText;
    LinearLayout slNewsSourceName;
    TextView thirdText;
    // The order is card, first text, first layout, cover image, second text, second layout, third
    // text. Any null stops the chain, and the lookups after it are skipped.
    id = R.id.news_card_view;
    cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView != null) {
      id = R.id.news_first_text;
      firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = R.id.news_first_layout;
        firstLayout = ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
          id = R.id.iv_news_cover;
          icon = ViewBindings.findChildViewById(rootView, id);
          if (icon != null) {
            id = R.id.news_second_text;
            secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
              id = R.id.news_second_layout;
              slNewsSourceName = ViewBindings.findChildViewById(rootView, id);
              if (slNewsSourceName != null) {
                id = R.id.news_third_text;
                thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                  // The root is cast to LinearLayout only after all seven lookups succeed. A
                  // different root type throws ClassCastException here.
                  return new LayoutNewsItemBinding((LinearLayout) rootView, cardView, firstText,
                      firstLayout, icon, secondText, slNewsSourceName, thirdText);
                }
              }
            }
          }
        }
      }
    }
    // For example, if iv_news_cover is missing, the first three checks have passed, id holds
    // R.id.iv_news_cover, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
