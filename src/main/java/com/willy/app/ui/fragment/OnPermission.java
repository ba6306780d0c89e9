/*
 * Callback with one method for a granted outcome and one for a failed one.
 */
package com.willy.app.ui.fragment;

/**
 * <p>描述：对申请回来的权限做出处理</p>
 */
public interface OnPermission {
    void success();

    void failer();
}
