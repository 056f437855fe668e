/*
 * Wraps the layout_simulationitem layout, which holds seven image views, five LinearLayout blocks,
 * a ScrollView and four text views. inflate builds the tree and passes it to bind, which looks up
 * every one of these seventeen children and throws on the first that is absent. It then passes all
 * of them, with the cast root, to the constructor. Callers reach the views through the final
 * fields and the root through getRoot. The exception names only the first missing child, so a
 * layout missing several will report them one at a time as each is restored.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutSimulationitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final LinearLayout blockOne;

  @NonNull
  public final LinearLayout blockTwo;

  @NonNull
  public final LinearLayout blockThree;

  @NonNull
  public final LinearLayout blockFour;

  @NonNull
  public final LinearLayout blockFive;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * bind passes the eighteen arguments in this exact order. Many neighbouring parameters share a
   * type, such as the seven ImageViews, so a swapped argument would still compile and would
   * silently bind the wrong view.
   */
  public LayoutSimulationitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ImageView imageFive, @NonNull ImageView imageSix, @NonNull ImageView imageSeven,
      @NonNull LinearLayout blockOne, @NonNull LinearLayout blockTwo,
      @NonNull LinearLayout blockThree, @NonNull LinearLayout blockFour,
      @NonNull LinearLayout blockFive, @NonNull ScrollView scrollView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.blockOne = blockOne;
    this.blockTwo = blockTwo;
    this.blockThree = blockThree;
    this.blockFour = blockFour;
    this.blockFive = blockFive;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimulationitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout width and height attributes are not resolved into
    // layout params; the three-argument form gives the inflater a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimulationitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent for layout params. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simulationitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimulationitemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id names the first one that is missing.
    int id;
    // Lookups go through the images, then the blocks, the scroll view and the texts; the first
    // null breaks out and skips every later lookup.
    missingId: {
      id = R.id.simulation_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.simulation_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.simulation_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.simulation_image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.simulation_image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.simulation_image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.simulation_image_seven;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      // For example, if all seven images are found but simulation_block_one is missing, id is left
      // at R.id.simulation_block_one and that is the name reported.
      id = R.id.simulation_block_one;
      LinearLayout blockOne = ViewBindings.findChildViewById(rootView, id);
      if (blockOne == null) {
        break missingId;
      }

      id = R.id.simulation_block_two;
      LinearLayout blockTwo = ViewBindings.findChildViewById(rootView, id);
      if (blockTwo == null) {
        break missingId;
      }

      id = R.id.simulation_block_three;
      LinearLayout blockThree = ViewBindings.findChildViewById(rootView, id);
      if (blockThree == null) {
        break missingId;
      }

      id = R.id.simulation_block_four;
      LinearLayout blockFour = ViewBindings.findChildViewById(rootView, id);
      if (blockFour == null) {
        break missingId;
      }

      id = R.id.simulation_block_five;
      LinearLayout blockFive = ViewBindings.findChildViewById(rootView, id);
      if (blockFive == null) {
        break missingId;
      }

      id = R.id.simulation_scroll_view;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id that is not a ScrollView throws ClassCastException instead of taking the
      // missing-id path.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simulation_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.simulation_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.simulation_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.simulation_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong type
      // is reported as ClassCastException, not as a missing view.
      return new LayoutSimulationitemBinding((LinearLayout) rootView, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, imageSeven, blockOne, blockTwo, blockThree,
          blockFour, blockFive, scrollView, textOne, textTwo, textThree, textFour);
    }
    // The resource name is used instead of the raw integer so the message shows which id was
    // missing. The exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
