/*
 * Binds the map info-contents layout: a LinearLayout root, a nested LinearLayout, and two
 * TextViews. The constructor's parameter names differ from the fields: contentLayout fills llBg
 * and firstText fills snippet. inflate produces the view and passes it to bind. bind resolves the
 * three children in order and builds the binding only when all three exist.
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

/**
 * Binding for layout_map_infocontents. Unlike the map choose bindings, llBg here is a child
 * found through infocontents_layout, not the root.
 */
public final class LayoutMapInfocontentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llBg;

  /**
   * Passed in as firstText and looked up in bind under the site_text id.
   */
  @NonNull
  public final TextView snippet;

  /**
   * Looked up under infocontents_text, the last of the three ids searched.
   */
  @NonNull
  public final TextView secondText;

  public LayoutMapInfocontentsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = root;
    this.llBg = contentLayout;
    this.snippet = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMapInfocontentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapInfocontentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only through addView below means a true attachToParent needs a non-null parent.
    // With the flag false, the parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_map_infocontents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapInfocontentsBinding bind(@NonNull View rootView) {
    int id;
    LinearLayout contentLayout;
    TextView firstText;
    TextView secondText;
    // The search order is infocontents_layout, then site_text, then infocontents_text. If any
    // lookup returns null, the later ones are skipped and id still names the failed one.
    id = R.id.infocontents_layout;
    contentLayout = ViewBindings.findChildViewById(rootView, id);
    if(contentLayout != null) {
      id = R.id.site_text;
      firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText != null) {
        id = R.id.infocontents_text;
        secondText = ViewBindings.findChildViewById(rootView, id);
        if(secondText != null) {
          // Here the root is cast only after all lookups succeed, so a missing child is reported
          // before a wrong root type would be.
          return new LayoutMapInfocontentsBinding((LinearLayout) rootView, contentLayout, firstText,
              secondText);
        }
      }
    }
    // For example, if infocontents_text is missing, both earlier checks have passed and the
    // message names infocontents_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
