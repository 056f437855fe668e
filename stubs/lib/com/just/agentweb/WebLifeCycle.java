// Stand-in for AgentWeb's WebLifeCycle: passes the screen's pause, resume and destroy to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
