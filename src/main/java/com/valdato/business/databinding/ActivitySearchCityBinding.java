/*
 * Binds the city search layout. inflate builds R.layout.activity_search_city and passes it to
 * bind, which finds the search box and the list beneath the root and wraps them, with the root, in
 * a holder whose fields never change. Binding is all or nothing: either both views exist, or an
 * exception names the one that does not.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valdato.business.R;
import com.valdato.libcommon.widget.searchview.SearchView;

public final class ActivitySearchCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySearchCityBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.activity_search_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchCityBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to it. For
        // example, if search_view is missing, recycler_view is never searched and the error names
        // search_view.
        missingId: {
            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the root of the inflated tree to be a LinearLayout.
            return new ActivitySearchCityBinding((LinearLayout) rootView, searchView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
