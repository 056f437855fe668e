/*
 * Binds the activity_forgetpassword layout, whose root is a NestedScrollView, to twelve typed
 * fields. The inflate overloads load the layout and route through bind. bind resolves four inputs,
 * two images, four progress lines and two labels by id in a fixed order and passes them to the
 * constructor. Because the constructor's parameter names differ from the field names, the mapping
 * runs from parameter to field by position. Callers use getRoot for the screen and the fields
 * afterwards; a missing id stops binding with an exception.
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
 * 忘记密码
 */

public final class ActivityForgetpasswordBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned unchanged by getRoot.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Filled from the phoneInput parameter, which bind looks up as edit_phone.
     */
    @NonNull
    public final ClearEditText editPhone;

    /**
     * Filled from the codeInput parameter, which bind looks up as edit_code.
     */
    @NonNull
    public final ClearEditText editImagecode;

    @NonNull
    public final ClearEditText editForgetpasswordcode;

    @NonNull
    public final ClearEditText editPassword;

    /**
     * icon1 is the image_back view and icon2 is the image_logo view.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    /**
     * progress1 to progress4 hold the line_phone, line_code, line_new_password and line_password
     * views, in that order.
     */
    @NonNull
    public final LineProgressView progress1;

    @NonNull
    public final LineProgressView progress2;

    @NonNull
    public final LineProgressView progress3;


    @NonNull
    public final LineProgressView progress4;

    /**
     * label1 is the text_get_code view and label2 is the text_submit view.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    /**
     * Assigns parameters to fields by position under different names: phoneInput to editPhone,
     * codeInput to editImagecode, passwordInput to editForgetpasswordcode, confirmInput to
     * editPassword. All four share the ClearEditText type, so a swap between this list and the
     * bind call would still compile. Keep both in step when reordering either.
     */
    public ActivityForgetpasswordBinding(@NonNull NestedScrollView rootView,
                                         @NonNull ClearEditText phoneInput,
                                         @NonNull ClearEditText codeInput,
                                         @NonNull ClearEditText passwordInput,
                                         @NonNull ClearEditText confirmInput,

                                         @NonNull ImageView icon1,
                                         @NonNull ImageView icon2,
                                         @NonNull LineProgressView progress1,
                                         @NonNull LineProgressView progress2,
                                         @NonNull LineProgressView progress3,
                                         @NonNull LineProgressView progress4,

                                         @NonNull TextView label1,
                                         @NonNull TextView label2) {
        this.rootView = rootView;
        this.editPhone = phoneInput;
        this.editImagecode = codeInput;
        this.editForgetpasswordcode = passwordInput;
        this.editPassword = confirmInput;

        this.icon1 = icon1;
        this.icon2 = icon2;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root even when it is not attached.
     * attachToParent true needs a non-null parent, since addView is called on it directly. The
     * root is added before bind, so it stays in parent even if bind then throws.
     */
    @NonNull
    public static ActivityForgetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forgetpassword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityForgetpasswordBinding.bind(root);
    }

    @NonNull
    public static ActivityForgetpasswordBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block with the id of the first one missing.
        int id;
        // The error names the first missing view in this order. For example, with edit_account and
        // image_logo both absent, the break fires while id is R.id.edit_account.
        missingId:
        {
            id = R.id.edit_phone;
            ClearEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.edit_code;
            ClearEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            // passwordInput comes from edit_account and confirmInput from edit_password; they
            // become the fields editForgetpasswordcode and editPassword.
            id = R.id.edit_account;
            ClearEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.edit_password;
            ClearEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }


            id = R.id.image_back;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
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

            id = R.id.line_password;
            LineProgressView progress4 = ViewBindings.findChildViewById(rootView, id);
            if (progress4 == null) {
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

            // The cast requires the layout root to be a NestedScrollView; any other type throws
            // ClassCastException.
            return new ActivityForgetpasswordBinding((NestedScrollView) rootView, phoneInput, codeInput,
                    passwordInput, confirmInput, icon1, icon2, progress1,
                    progress2, progress3, progress4, label1, label2);
        }
        // Reached only through a break, so id is the first missing id, converted to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
