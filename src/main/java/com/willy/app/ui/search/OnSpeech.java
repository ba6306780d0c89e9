/*
 * A callback pair: success receives a string, and fail takes no arguments.
 */
package com.willy.app.ui.search;

public interface OnSpeech {
    void success(String data);

    void fail();
}
