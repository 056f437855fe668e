/*
 * Binds the fragment_lost_found layout, whose root is a ScrollView, to four required child views.
 * inflate creates the tree and calls bind, which looks up each child by ID and throws, naming the
 * first one it cannot find.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class FragmentLostFoundBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CardView cvSearchNow;

  @NonNull
  public final LinearLayout llSelectLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView secondText;

  public FragmentLostFoundBinding(@NonNull ScrollView rootView, @NonNull CardView cvSearchNow,
      @NonNull LinearLayout llSelectLine, @NonNull TextView tvDate, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.cvSearchNow = cvSearchNow;
    this.llSelectLine = llSelectLine;
    this.tvDate = tvDate;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLostFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLostFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lost_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLostFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported: the card is checked first, so a layout
      // missing both the card and lost_text reports the card.
      id = R.id.lost_found_card;
      CardView cvSearchNow = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchNow == null) {
        break missingId;
      }

      id = R.id.lost_content_layout;
      LinearLayout llSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLine == null) {
        break missingId;
      }

      id = R.id.lost_found_text;
      // tvDate is bound from lost_found_text; go by the ID, not the field name, when tracing which
      // view this is.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // lost_text also appears in FragmentLostSignBinding, where it is bound as thirdText, so
      // renaming the ID affects both bindings.
      id = R.id.lost_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the root passed to bind is another
      // view type, even after all four children were found.
      return new FragmentLostFoundBinding((ScrollView) rootView, cvSearchNow, llSelectLine, tvDate,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
