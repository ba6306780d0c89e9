/*
 * Stand-in for AgentWeb's com.just.agentweb.JsInterfaceHolder, written from this app's calls
 * (not the library's source): exposes a Java object to the page's scripts under a name.
 */
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
