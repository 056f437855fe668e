/*
 * Wraps the settings layout in typed references for its two text rows. inflate builds
 * R.layout.activity_setting and calls bind, which must find both rows under the root or throws,
 * naming the first one missing.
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
 * Binds the two rows of the settings layout: delete account and sign out.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final TextView tvSignOut;

  /**
   * Public, so an instance can also be built straight from views without bind's lookups.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogoutAccount,
      @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.tvLogoutAccount = tvLogoutAccount;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below just when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names differ from the ids: tvLogoutAccount comes from setting_logout_account and
      // tvSignOut from setting_sign_out. Search the layout by these ids, not by the field names.
      id = R.id.setting_logout_account;
      TextView tvLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      id = R.id.setting_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, tvLogoutAccount, tvSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
