/*
 * Stand-in for EZXing's com.ccx.ezxing.listener.ParsingCompleteListener, written from this app's
 * calls (not the library's source).
 */
package com.ccx.ezxing.listener;

import com.ccx.ezxing.DecodeType;

public interface ParsingCompleteListener {
    void onComplete(String text, String handingTime, DecodeType type);
}
