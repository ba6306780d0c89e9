/*
 * Stand-in for AgentWeb's com.just.agentweb.PreAgentWeb, written from this app's calls (not the
 * library's source): the AgentWeb before its first page; ready() applies the WebView settings,
 * go(url) loads the page.
 */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        agentWeb.applySettings();
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.loadUrl(url);
        return agentWeb;
    }
}
