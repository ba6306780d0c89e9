/*
 * Stand-in for AgentWeb's com.just.agentweb.PermissionInterceptor, written from this app's calls
 * (not the library's source): asked before a page gets a permission; true refuses it.
 */
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
