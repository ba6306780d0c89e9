// Stand-in for OkGo 3.x (com.lzy.okgo): written from this app's calls.
package com.lzy.okgo.convert;

/**
 * Turns okhttp's response into the value handed to onSuccess. Runs on okhttp's worker thread.
 */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
