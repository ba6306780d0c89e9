/*
 * Stand-in for AgentWeb's com.just.agentweb.WebLifeCycle, written from this app's calls (not the
 * library's source): passes the activity's life cycle on to the WebView.
 */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
