/*
 * Gives typed access to the form views of fragment_lost_sign: a card, four text inputs, a grid,
 * three containers and five text labels. inflate builds the layout under a NestedScrollView root
 * and passes it to bind. bind checks fourteen child IDs in order and builds the binding only when
 * every one of them is found. A failed lookup ends the search at once, and the thrown message
 * names that ID.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;
import com.valdato.libcommon.widget.FillInScrollGridView;

public final class FragmentLostSignBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final EditText edtPlace;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final EditText thirdEdit;

  @NonNull
  public final EditText edtItemDetails;

  /**
   * FillInScrollGridView comes from the imported libcommon package; this class only stores the
   * reference.
   */
  @NonNull
  public final FillInScrollGridView gridView;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSelectLine;

  @NonNull
  public final LinearLayout llItemType;

  @NonNull
  public final TextView tvPlaceCountHint;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvItemDetailsCountHint;

  @NonNull
  public final TextView fifthText;

  /**
   * Stores each argument in the field of the same name with no checks. Arguments are positional,
   * so bind must pass them in exactly this order; swapping two of one type, such as the EditTexts,
   * still compiles but binds the wrong views.
   */
  public FragmentLostSignBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvSubmit,
      @NonNull EditText edtPlace, @NonNull EditText secondEdit, @NonNull EditText thirdEdit,
      @NonNull EditText edtItemDetails, @NonNull FillInScrollGridView gridView,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llSelectLine,
      @NonNull LinearLayout llItemType, @NonNull TextView tvPlaceCountHint, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView tvItemDetailsCountHint, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.cvSubmit = cvSubmit;
    this.edtPlace = edtPlace;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.edtItemDetails = edtItemDetails;
    this.gridView = gridView;
    this.llSex = llSex;
    this.llSelectLine = llSelectLine;
    this.llItemType = llItemType;
    this.tvPlaceCountHint = tvPlaceCountHint;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvItemDetailsCountHint = tvItemDetailsCountHint;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLostSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLostSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the NestedScrollView root; with
    // attachToRoot true the inflater would return parent instead, and the cast in bind would not
    // hold.
    View root = inflater.inflate(R.layout.fragment_lost_sign, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLostSignBinding bind(@NonNull View rootView) {
    int id;
    // Every break leads to the throw below with id set to the lookup that failed; for example, a
    // layout lacking only lost_sign_text_fifth passes thirteen checks and then reports that ID.
    missingId: {
      id = R.id.lost_sign_card;
      CardView cvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.lost_sign_edit_first;
      EditText edtPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtPlace == null) {
        break missingId;
      }

      id = R.id.lost_sign_edit_second;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = R.id.lost_sign_edit_third;
      EditText thirdEdit = ViewBindings.findChildViewById(rootView, id);
      if (thirdEdit == null) {
        break missingId;
      }

      id = R.id.lost_sign_edit_fourth;
      EditText edtItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtItemDetails == null) {
        break missingId;
      }

      id = R.id.lost_sign_grid;
      // The result is cast to FillInScrollGridView on assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the null check.
      FillInScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.lost_sign_section_first;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // llSelectLine uses lost_content_layout, which FragmentLostFoundBinding binds as its
      // container. The field name and the ID differ, so search by ID when changing either one.
      id = R.id.lost_content_layout;
      LinearLayout llSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLine == null) {
        break missingId;
      }

      id = R.id.lost_sign_section_third;
      LinearLayout llItemType = ViewBindings.findChildViewById(rootView, id);
      if (llItemType == null) {
        break missingId;
      }

      id = R.id.lost_sign_text_first;
      TextView tvPlaceCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceCountHint == null) {
        break missingId;
      }

      id = R.id.lost_sign_text_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // lost_text is the ID that FragmentLostFoundBinding binds as secondText; here it fills
      // thirdText.
      id = R.id.lost_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.lost_sign_text_fourth;
      TextView tvItemDetailsCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDetailsCountHint == null) {
        break missingId;
      }

      id = R.id.lost_sign_text_fifth;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView, and the arguments must
      // follow the constructor's parameter order.
      return new FragmentLostSignBinding((NestedScrollView) rootView, cvSubmit, edtPlace,
          secondEdit, thirdEdit, edtItemDetails, gridView, llSex, llSelectLine, llItemType,
          tvPlaceCountHint, secondText, thirdText, tvItemDetailsCountHint, fifthText);
    }
    // Converts the numeric ID that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
