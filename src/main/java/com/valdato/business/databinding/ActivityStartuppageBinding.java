/*
 * Binds the start page layout R.layout.activity_startuppage, whose root is a FrameLayout rather
 * than a LinearLayout. inflate builds the tree and calls bind. bind finds four required views
 * beneath the root, in order: the welcome container, the background, the image and the skip label.
 * The first one missing ends binding with a NullPointerException naming it. Otherwise bind returns
 * a holder of the root and the four views whose fields never change.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdato.business.R;

public final class ActivityStartuppageBinding implements ViewBinding {
    /**
     * getRoot returns this with its FrameLayout type, so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout mainWelcomeLayout;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final TextView skipText;

    private ActivityStartuppageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mainWelcomeLayout, @NonNull RelativeLayout rlBg, @NonNull ImageView adImage, @NonNull TextView skipText) {
        this.rootView = rootView;
        this.mainWelcomeLayout = mainWelcomeLayout;
        this.rlBg = rlBg;
        this.adImage = adImage;
        this.skipText = skipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartuppageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartuppageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is done below when attachToParent is true,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_startuppage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartuppageBinding bind(@NonNull View rootView) {
        int id;
        // Each null breaks straight out of this block with id set to the failed lookup. So if
        // rl_bg and skip_text are both missing, the search stops at rl_bg and the error names it.
        missingId: {
            id = R.id.main_welcome_layout;
            LinearLayout mainWelcomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainWelcomeLayout == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.skip_text;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            // Requires the inflated root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ActivityStartuppageBinding((FrameLayout) rootView, mainWelcomeLayout, rlBg, adImage, skipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
