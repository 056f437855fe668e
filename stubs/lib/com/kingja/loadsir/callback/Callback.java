// Stand-in for LoadSir's Callback: one load state, whose layout replaces the registered view while it is shown.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state. */
    protected abstract int onCreateView();

    /** Return true to keep a tap on this state's view from asking for a reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates the state's view; a tap on it reloads unless onReloadEvent takes it. */
    public View createView(Context context, final OnReloadListener onReloadListener) {
        final View view = View.inflate(context, onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && onReloadListener != null) onReloadListener.onReload(v);
        });
        return view;
    }
}
