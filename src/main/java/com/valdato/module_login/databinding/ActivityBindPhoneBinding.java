/*
 * Holds typed references to the views of the activity_bind_phone layout, whose root is a
 * NestedScrollView. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up nine child views by id and hands them to the constructor. Callers then
 * use getRoot as the screen content and reach the inputs, progress lines and labels through the
 * public final fields. A missing id makes bind throw rather than return a partly filled object.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.widget.ClearEditText;
import com.valdato.libcommon.widget.LineProgressView;

import com.valdato.module_login.R;

/**
 * 绑定手机号
 */

public final class ActivityBindPhoneBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned unchanged by getRoot.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * bind fills this from the view with id edit_phone, not edit_code, so the field name does not
     * match its id.
     */
    @NonNull
    public final ClearEditText codeInput;

    /**
     * Filled from the view with id edit_code.
     */
    @NonNull
    public final ClearEditText passwordInput;

    /**
     * Filled from the view with id edit_password.
     */
    @NonNull
    public final ClearEditText phoneInput;

    /**
     * The image_back view.
     */
    @NonNull
    public final ImageView icon;

    /**
     * progress1, progress2 and progress3 hold the line_phone, line_code and line_new_password
     * views, in that order.
     */
    @NonNull
    public final LineProgressView progress1;

    @NonNull
    public final LineProgressView progress2;

    @NonNull
    public final LineProgressView progress3;

    /**
     * label1 is the text_get_code view and label2 is the text_submit view.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    /**
     * Stores each argument as given, with no checks. Only bind guarantees that every argument is a
     * view it actually found, so a direct caller must supply non-null views itself.
     */
    public ActivityBindPhoneBinding(@NonNull NestedScrollView rootView,
                                    @NonNull ClearEditText codeInput,
                                    @NonNull ClearEditText passwordInput,
                                    @NonNull ClearEditText phoneInput,
                                    @NonNull ImageView icon, @NonNull LineProgressView progress1,
                                    @NonNull LineProgressView progress2,
                                    @NonNull LineProgressView progress3,
                                    @NonNull TextView label1,
                                    @NonNull TextView label2) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.icon = icon;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent shapes the root's layout params even when the root is not attached.
     * attachToParent true needs a non-null parent, because addView is called on it directly. The
     * root is added before bind runs, so a failed lookup still leaves it inside parent.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityBindPhoneBinding.bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block with the id of the first one missing.
        int id;
        // Lookups run in a fixed order, so the error names the first missing view in that order.
        // For example, with both edit_code and text_submit absent, the break fires while id is
        // still R.id.edit_code.
        missingId:
        {
            id = R.id.edit_phone;
            ClearEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.edit_code;
            ClearEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.edit_password;
            ClearEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.image_back;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.line_phone;
            LineProgressView progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.line_code;
            LineProgressView progress2 = ViewBindings.findChildViewById(rootView, id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.line_new_password;
            LineProgressView progress3 = ViewBindings.findChildViewById(rootView, id);
            if (progress3 == null) {
                break missingId;
            }

            id = R.id.text_get_code;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.text_submit;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView. Any other root type
            // throws ClassCastException here.
            return new ActivityBindPhoneBinding((NestedScrollView) rootView, codeInput, passwordInput,
                    phoneInput, icon, progress1, progress2, progress3, label1,
                    label2);
        }
        // Reached only through a break, so id holds the first missing id, and getResourceName
        // turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
