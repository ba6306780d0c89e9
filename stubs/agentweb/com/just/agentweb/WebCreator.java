/*
 * Stand-in for AgentWeb's com.just.agentweb.WebCreator, written from this app's calls (not the
 * library's source): gives the platform WebView the AgentWeb made.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
