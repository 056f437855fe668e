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

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The same view passed to bind, which getRoot hands back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvCopyright;

    /**
     * Private, so a binding only comes from bind, after every view has been found.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppName, @NonNull TextView tvVersion, @NonNull TextView tvCopyright) {
        this.rootView = rootView;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
        this.tvCopyright = tvCopyright;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than parent, which bind needs;
        // parent still supplies layout parameters, and the view is added below only when asked.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out leaves id on the view not
        // found; e.g. with tv_version absent, tv_app_name passes and the error names tv_version.
        missingId: {
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyright == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout.
            return new ActivityAboutBinding((LinearLayout) rootView, tvAppName, tvVersion, tvCopyright);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
