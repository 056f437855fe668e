/*
 * Binds the activity_notice_detail_web layout, whose only exposed view is its LinearLayout root,
 * stored twice: as rootView and as layoutAlias. bind performs no id lookups, so it cannot fail on
 * a missing child. It fails only on a null root or a root that is not a LinearLayout.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdato.business.R;

public final class ActivityNoticeDetailWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutAlias;

  public ActivityNoticeDetailWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAlias) {
    this.rootView = rootView;
    this.layoutAlias = layoutAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned and parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_notice_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailWebBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts, since casting null does not throw,
    // and would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout itself is the container.
    LinearLayout layoutAlias = (LinearLayout) rootView;

    // The cast throws ClassCastException when the inflated root is any other ViewGroup.
    return new ActivityNoticeDetailWebBinding((LinearLayout) rootView, layoutAlias);
  }
}
