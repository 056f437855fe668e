// Stand-in for AgentWeb's BaseIndicatorView: the load-progress bar placed over the top of the page.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void show();

    public abstract void hide();

    /** Progress from 0 to 100. */
    public abstract void setProgress(int newProgress);
}
