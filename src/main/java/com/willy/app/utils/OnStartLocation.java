/*
 * Callback contract with one no-argument Start method, passed to JumpActivityByTypeId.
 */
package com.willy.app.utils;

public interface OnStartLocation {
    public void Start();
}
