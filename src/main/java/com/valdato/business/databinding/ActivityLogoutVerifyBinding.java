/*
 * Binds the logout verification layout, whose LinearLayout root holds two ClearEditText inputs, an
 * image view, two LineProgressView bars and three text views. bind resolves all eight children by
 * id, one after another, and returns a binding only if every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first missing id. The inflate overloads only build the view
 * tree and pass it to bind, and the resulting fields are final references into that one tree.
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
import com.valdato.libcommon.widget.ClearEditText;
import com.valdato.libcommon.widget.LineProgressView;

public final class ActivityLogoutVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText inputText;

  @NonNull
  public final ImageView imageView;

  /**
   * firstProgress and secondProgress are distinct views with their own ids, resolved third and
   * fourth in bind.
   */
  @NonNull
  public final LineProgressView firstProgress;

  @NonNull
  public final LineProgressView secondProgress;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ClearEditText secondInput;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none is null.
   */
  public ActivityLogoutVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText inputText, @NonNull ImageView imageView,
      @NonNull LineProgressView firstProgress, @NonNull LineProgressView secondProgress,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ClearEditText secondInput) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.imageView = imageView;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request; a true flag with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_logout_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eight checks run in field order; with two views missing, say logout_verify_image and
    // logout_verify_second_input, only logout_verify_image is reported because the break happens
    // at the first failure.
    missingId: {
      id = R.id.logout_verify_input;
      ClearEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.logout_verify_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logout_verify_first_progress;
      LineProgressView firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.logout_verify_second_progress;
      LineProgressView secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      id = R.id.logout_verify_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText is looked up by R.id.logout_text rather than a logout_verify id, so the layout
      // must contain a child with that id.
      id = R.id.logout_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.logout_verify_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.logout_verify_second_input;
      ClearEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      return new ActivityLogoutVerifyBinding((LinearLayout) rootView, inputText, imageView,
          firstProgress, secondProgress, firstText, secondText, thirdText, secondInput);
    }
    // The message gives the resource name of the failed id, in the package:id/name form, such as
    // one ending in logout_verify_first_text when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
