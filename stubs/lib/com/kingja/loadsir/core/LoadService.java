// Stand-in for LoadSir's LoadService: puts a frame where the target view was and swaps state views in it.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService<T> {
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(target);
        if (parent != null) parent.removeViewAt(index);
        container.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (parent != null) parent.addView(container, index, params);
    }

    public void showSuccess() {
        for (View view : stateViews.values()) view.setVisibility(View.GONE);
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = stateViews.get(callback);
        if (shown == null) {
            try {
                // States are built on first show by reflection, so each callback needs a
                // no-argument constructor. LoadSir instead requires each callback to be added to
                // its builder first, and throws for one that was not.
                shown = callback.getDeclaredConstructor().newInstance().createView(container.getContext(), onReloadListener);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(callback.getName() + " cannot be created", e);
            }
            stateViews.put(callback, shown);
            container.addView(shown, new FrameLayout.LayoutParams(-1, -1));
        }
        for (View view : stateViews.values()) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        target.setVisibility(View.INVISIBLE);
    }
}
