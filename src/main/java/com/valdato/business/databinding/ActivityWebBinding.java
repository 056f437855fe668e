/*
 * Gives typed access to the activity_web layout, a LinearLayout root with one required
 * BridgeWebView; inflate builds the tree and passes it to bind, which finds that view by ID or
 * throws with the ID's resource name.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;
import com.valdato.jslibrary.BridgeWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under ID web_bridge_web_view; the field name does not match that ID, so trace it in
   * the layout by the ID.
   */
  @NonNull
  public final BridgeWebView bwAlipay;

  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull BridgeWebView bwAlipay) {
    this.rootView = rootView;
    this.bwAlipay = bwAlipay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_bridge_web_view;
      BridgeWebView bwAlipay = ViewBindings.findChildViewById(rootView, id);
      if (bwAlipay == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type fails
      // with ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, bwAlipay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
