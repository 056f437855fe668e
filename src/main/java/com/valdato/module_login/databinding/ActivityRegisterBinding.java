/*
 * Binds the activity_register layout, rooted at a LinearLayout, to fifteen typed child views: a
 * check box, four inputs, two images, four progress lines and four text views. bind looks each one
 * up by id in constructor order, and the inflate overloads reach bind after loading the layout.
 * The constructor's positional parameters input1 to input4 and label3 map onto differently named
 * fields. Each instance from bind or inflate has every view present; otherwise bind throws, naming
 * the first missing id.
 */
package com.valdato.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.libcommon.widget.ClearEditText;
import com.valdato.libcommon.widget.LineProgressView;

import com.valdato.module_login.R;

/**
 * 注册
 */

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The check_box view.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Filled from input1, the edit_code view.
     */
    @NonNull
    public final ClearEditText editImagecode;

    /**
     * Filled from input2, the edit_account view.
     */
    @NonNull
    public final ClearEditText editPhone;

    /**
     * Filled from input3, the edit_password view.
     */
    @NonNull
    public final ClearEditText editPassword;

    /**
     * Filled from input4, the edit_confirm_password view.
     */
    @NonNull
    public final ClearEditText editRegistercode;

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
     * label1 is the text_get_code view and label2 is the text_user_agreement view.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    /**
     * Filled from the label3 parameter, the text_register view.
     */
    @NonNull
    public final TextView tvRegister;

    /**
     * The text_privacy_policy view.
     */
    @NonNull
    public final TextView label4;

    /**
     * Arguments are matched to fields purely by position: input1 to input4 become editImagecode,
     * editPhone, editPassword and editRegistercode. Since the four inputs, four progress lines and
     * four labels each share a type, a reordering that is not mirrored in the bind call still
     * compiles but binds the wrong views.
     */
    public ActivityRegisterBinding(@NonNull LinearLayout rootView,
                                   @NonNull CheckBox checkBox, @NonNull ClearEditText input1,
                                   @NonNull ClearEditText input2, @NonNull ClearEditText input3,
                                   @NonNull ClearEditText input4, @NonNull ImageView icon1,
                                   @NonNull ImageView icon2, @NonNull LineProgressView progress1,
                                   @NonNull LineProgressView progress2,
                                   @NonNull LineProgressView progress3,
                                   @NonNull LineProgressView progress4, @NonNull TextView label1,
                                   @NonNull TextView label2, @NonNull TextView label3,
                                   @NonNull TextView label4) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.editImagecode = input1;
        this.editPhone = input2;
        this.editPassword = input3;
        this.editRegistercode = input4;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.label1 = label1;
        this.label2 = label2;
        this.tvRegister = label3;
        this.label4 = label4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root even when it is not attached.
     * attachToParent true needs a non-null parent, since addView is called on it directly. The
     * root is added before bind, so it stays in parent if bind throws.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityRegisterBinding.bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block with the id of the first one missing.
        int id;
        // The error names the first missing view in this order. For example, with edit_account and
        // text_register both absent, the break fires while id is R.id.edit_account.
        missingId:
        {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.edit_code;
            ClearEditText input1 = ViewBindings.findChildViewById(rootView, id);
            if (input1 == null) {
                break missingId;
            }

            id = R.id.edit_account;
            ClearEditText input2 = ViewBindings.findChildViewById(rootView, id);
            if (input2 == null) {
                break missingId;
            }

            id = R.id.edit_password;
            ClearEditText input3 = ViewBindings.findChildViewById(rootView, id);
            if (input3 == null) {
                break missingId;
            }

            id = R.id.edit_confirm_password;
            ClearEditText input4 = ViewBindings.findChildViewById(rootView, id);
            if (input4 == null) {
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

            id = R.id.text_user_agreement;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.text_register;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.text_privacy_policy;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new ActivityRegisterBinding((LinearLayout) rootView, checkBox, input1, input2, input3,
                    input4, icon1, icon2, progress1, progress2, progress3, progress4, label1,
                    label2, label3, label4);
        }
        // Reached only through a break, so id is the first missing id, converted to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
