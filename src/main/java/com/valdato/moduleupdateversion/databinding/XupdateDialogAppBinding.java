/*
 * Holds typed references to the views of the update dialog layout, so dialog code can set the
 * title, version, size and content texts, the progress bar and the buttons without its own id
 * lookups. inflate builds the tree from R.layout.xupdate_dialog_app and hands it to bind. bind
 * resolves the eleven child views in a fixed order and creates an instance only when all of them
 * are present. getRoot returns the top-level LinearLayout.
 */
package com.valdato.moduleupdateversion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.moduleupdateversion.widget.NumberProgressBar;

import com.valdato.moduleupdateversion.R;

public final class XupdateDialogAppBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView topImage;

    /**
     * divider is typed as plain View, so the lookup accepts any view class that carries this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final NumberProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView sizeText;

    /**
     * Each argument is stored as given, with no checks; going through bind is what guarantees that
     * every view was found.
     */
    public XupdateDialogAppBinding(@NonNull LinearLayout root, @NonNull Button updateButton,
            @NonNull TextView contentText, @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatImageView topImage, @NonNull View divider,
            @NonNull LinearLayout panelLayout, @NonNull LinearLayout buttonLayout,
            @NonNull NumberProgressBar progressBar, @NonNull TextView titleText,
            @NonNull TextView versionText, @NonNull TextView sizeText) {
        this.root = root;
        this.updateButton = updateButton;
        this.contentText = contentText;
        this.closeImage = closeImage;
        this.topImage = topImage;
        this.divider = divider;
        this.panelLayout = panelLayout;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.versionText = versionText;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static XupdateDialogAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout params from a container;
        // the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XupdateDialogAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while false leaves
        // attaching to addView, which runs only on request; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.xupdate_dialog_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XupdateDialogAppBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is updated
        // before each lookup, so the message names the first missing view, e.g. contentText when
        // updateButton exists but contentText does not.
        missingId: {
            id = R.id.updateButton;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.topImage;
            AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.panelLayout;
            LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The view under this id must be a NumberProgressBar; a view of another class fails
            // with a ClassCastException at this typed assignment.
            NumberProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            // The cast means bind works only on a view whose top level is a LinearLayout.
            return new XupdateDialogAppBinding((LinearLayout) rootView, updateButton, contentText,
                    closeImage, topImage, divider, panelLayout, buttonLayout, progressBar,
                    titleText, versionText, sizeText);
        }
        // Reaching here means one lookup returned null. The message uses that id's resource name,
        // and the throw stops a partly filled binding from being built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
