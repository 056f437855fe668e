/*
 * Binds a question row: a ConstraintLayout holding an icon ImageView and a text view under the id
 * question_text. The inflate overloads create the row and pass it to bind, which finds both
 * children or throws naming the first missing id.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class LayoutQuestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView questionIcon;

  /**
   * Holds the view with id question_text.
   */
  @NonNull
  public final TextView textView;

  public LayoutQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView questionIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.questionIcon = questionIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon first, then text. When the icon is missing, id stays R.id.question_icon and
    // the text view is never searched, so only one missing id is reported per call.
    missingId: {
      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type gives
      // ClassCastException instead of the missing-view message.
      return new LayoutQuestionItemBinding((ConstraintLayout) rootView, questionIcon,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for layout params, and then added by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
