/*
 * Binds the map site layout, a LinearLayout root with a single TextView found under site_text.
 * inflate creates the view, attaches it only on request, and then calls bind. bind performs one
 * lookup and either returns the binding or throws a NullPointerException naming site_text.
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

public final class LayoutMapSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The single child view, looked up under the site_text id.
   */
  @NonNull
  public final TextView text;

  public LayoutMapSiteBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMapSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when requested, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSiteBinding bind(@NonNull View rootView) {
    int id;
    TextView text;
    id = R.id.site_text;
    text = ViewBindings.findChildViewById(rootView, id);
    if (text != null) {
      // The root cast happens only after the child is found. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new LayoutMapSiteBinding((LinearLayout) rootView, text);
    }
    // The only id searched is site_text, so it is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
