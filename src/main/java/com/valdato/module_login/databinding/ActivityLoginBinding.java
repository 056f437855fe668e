/*
 * Binds the activity_login layout, whose root is a LinearLayout, to eleven typed child views: a
 * check box, two inputs, two images, two progress lines and four text views. bind resolves them by
 * id in the order the constructor takes them, and both inflate overloads route through bind. Each
 * instance returned by inflate or bind therefore has all eleven views found. Several constructor
 * parameters carry names other than the fields they fill.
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
 * 登录
 */

public final class ActivityLoginBinding implements ViewBinding {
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
     * Filled from the phoneInput parameter, which bind looks up as edit_account.
     */
    @NonNull
    public final ClearEditText editPhone;

    /**
     * Filled from the passwordInput parameter, looked up as edit_password.
     */
    @NonNull
    public final ClearEditText editPassword;

    /**
     * The image_logo view.
     */
    @NonNull
    public final ImageView icon1;

    /**
     * Filled from the label1 parameter, the text_forget_password view.
     */
    @NonNull
    public final TextView tvForgetpassword;

    /**
     * progress1 is the line_account view and progress2 is the line_password view.
     */
    @NonNull
    public final LineProgressView progress1;

    @NonNull
    public final LineProgressView progress2;

    /**
     * label2 is text_login, label3 is text_user_agreement and label4 is text_privacy_policy.
     */
    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    /**
     * Filled from the icon2 parameter, which bind looks up as image_footer.
     */
    @NonNull
    public final ImageView wxLogin;

    /**
     * Parameter order matches the bind call: label1 sits between icon1 and progress1, and icon2
     * comes last. Same-typed arguments swapped would still compile, so keep this list and the bind
     * call in step.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView,
                                @NonNull CheckBox checkBox, @NonNull ClearEditText phoneInput,
                                @NonNull ClearEditText passwordInput, @NonNull ImageView icon1,
                                @NonNull TextView label1, @NonNull LineProgressView progress1,
                                @NonNull LineProgressView progress2, @NonNull TextView label2,
                                @NonNull TextView label3, @NonNull TextView label4,
                                @NonNull ImageView icon2) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.editPhone = phoneInput;
        this.editPassword = passwordInput;
        this.icon1 = icon1;
        this.tvForgetpassword = label1;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.wxLogin = icon2;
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout params for the root even when it is not attached.
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     * Attachment happens before bind runs.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityLoginBinding.bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Look up each required child view; leave the block with the id of the first one missing.
        int id;
        // The error names the first missing view in this order. For example, with text_login and
        // image_footer both absent, the break fires while id is R.id.text_login.
        missingId:
        {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.edit_account;
            ClearEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.edit_password;
            ClearEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.image_logo;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.text_forget_password;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.line_account;
            LineProgressView progress1 = ViewBindings.findChildViewById(rootView, id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.line_password;
            LineProgressView progress2 = ViewBindings.findChildViewById(rootView, id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.text_login;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.text_user_agreement;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.text_privacy_policy;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.image_footer;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown here.
            return new ActivityLoginBinding((LinearLayout) rootView, checkBox, phoneInput, passwordInput,
                    icon1, label1, progress1, progress2, label2, label3, label4, icon2);
        }
        // Reached only through a break, so id is the first missing id, turned into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
