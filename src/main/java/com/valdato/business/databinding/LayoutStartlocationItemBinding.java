/*
 * Wraps the layout_startlocation_item layout, a LinearLayout root with one required text view,
 * start_location_item_text. inflate builds the tree, bind checks for the text view and builds the
 * holder, and the caller reads itemText and getRoot from it.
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

public final class LayoutStartlocationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  /**
   * Stores the two views as given; only bind guarantees that they are non-null.
   */
  public LayoutStartlocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout size attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create suitable layout params. The manual addView
    // below runs only for attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_startlocation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlocationItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; id names it if it is missing.
    int id;
    // The single check means a failure always reports start_location_item_text.
    missingId: {
      id = R.id.start_location_item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookup succeeds, so a root of another type fails
      // here with ClassCastException.
      return new LayoutStartlocationItemBinding((LinearLayout) rootView, itemText);
    }
    // Turns the failing id into its resource name so the thrown message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
