/*
 * Wraps the layout_startlocation_bus_item layout. It holds nine text views, three LinearLayouts, a
 * RecyclerView and two image views, all required by bind. The path runs from inflate to bind to
 * the constructor. bind looks up the sixteen children one by one and stops at the first that is
 * absent. Callers get the views through the final fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutStartlocationBusItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final ImageView iconSecond;

  /**
   * The parameter order mirrors bind's return statement. The nine TextViews and three
   * LinearLayouts repeat types, so a reordering mistake would compile and bind the wrong views.
   */
  public LayoutStartlocationBusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull LinearLayout layoutFirst, @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull LinearLayout layoutSecond, @NonNull RecyclerView recyclerView,
      @NonNull TextView textSeventh, @NonNull TextView textEighth, @NonNull TextView textNinth,
      @NonNull ImageView iconFirst, @NonNull LinearLayout layoutThird,
      @NonNull ImageView iconSecond) {
    this.rootView = rootView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.layoutFirst = layoutFirst;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.iconFirst = iconFirst;
    this.layoutThird = layoutThird;
    this.iconSecond = iconSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlocationBusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_width and layout_height are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlocationBusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, and parent only guides the layout params. Attaching happens in
    // the following lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_startlocation_bus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlocationBusItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id names the first one that is missing.
    int id;
    // The lookup order interleaves texts, layouts, the list and icons. That order, not the field
    // order, decides which id is reported when several children are missing.
    missingId: {
      id = R.id.bus_text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.bus_text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.bus_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.bus_text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // For example, if the four texts are found but bus_layout_first is missing, id stays
      // R.id.bus_layout_first, and none of the eleven later children are looked up.
      id = R.id.bus_layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.bus_text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.bus_text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.bus_layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.bus_recycler_view;
      // This only checks that the RecyclerView is present; no adapter or layout manager is set on
      // it here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bus_text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.bus_text_eighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.bus_text_ninth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.bus_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.bus_layout_third;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.bus_icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      // The root is cast here, after all sixteen children are found. A root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new LayoutStartlocationBusItemBinding((LinearLayout) rootView, textFirst,
          textSecond, textThird, textFourth, layoutFirst, textFifth, textSixth, layoutSecond,
          recyclerView, textSeventh, textEighth, textNinth, iconFirst, layoutThird, iconSecond);
    }
    // id still holds the failing lookup. Its resource name goes into the message, which is thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
