/*
 * Inflates activity_editname and wraps it with its et_edit_name field; bind throws naming that id
 * when the root lacks it.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

/**
 * Binds the nickname input of the edit-name layout.
 */
public final class ActivityEditnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etEditName;

  /**
   * Public, so it takes any LinearLayout and EditText without the lookup bind performs.
   */
  public ActivityEditnameBinding(@NonNull LinearLayout rootView, @NonNull EditText etEditName) {
    this.rootView = rootView;
    this.etEditName = etEditName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout's root itself, so bind receives the view it casts; the
    // root is added to parent just below only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_editname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditnameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds a single lookup here; breaking out skips the constructor and
    // reaches the throw.
    missingId: {
      id = R.id.et_edit_name;
      EditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new ActivityEditnameBinding((LinearLayout) rootView, etEditName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
