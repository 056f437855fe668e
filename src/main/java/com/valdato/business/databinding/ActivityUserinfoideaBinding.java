/*
 * Gives typed access to the activity_userinfoidea layout, whose LinearLayout root holds one
 * required WebView; inflate builds the tree, and bind checks for the WebView and wraps both views
 * in a binding.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

public final class ActivityUserinfoideaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView ideaWebView;

  public ActivityUserinfoideaBinding(@NonNull LinearLayout rootView,
      @NonNull WebView ideaWebView) {
    this.rootView = rootView;
    this.ideaWebView = ideaWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoideaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoideaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, and the root is attached by hand, so bind
    // receives the layout's root rather than parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_userinfoidea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoideaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userinfoidea_web_view;
      WebView ideaWebView = ViewBindings.findChildViewById(rootView, id);
      if (ideaWebView == null) {
        break missingId;
      }

      // Reached only when the WebView was found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityUserinfoideaBinding((LinearLayout) rootView, ideaWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
