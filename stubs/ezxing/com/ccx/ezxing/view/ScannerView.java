/*
 * Plain stand-in for EZXing's com.ccx.ezxing.view.ScannerView, written from this app's calls (not
 * the library's source). The camera is an outside host that this build does not have: the view
 * shows a dark preview area and reports no code by itself. deliver(text) hands it a scanned text,
 * which goes to the listener as a QR code; after a result the scanner waits until reset(), and
 * after release() it takes nothing more.
 */
package com.ccx.ezxing.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ccx.ezxing.DecodeType;
import com.ccx.ezxing.listener.ParsingCompleteListener;

public class ScannerView extends FrameLayout {

    private ParsingCompleteListener listener;
    private boolean waitingForReset;
    private boolean released;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnParsingCompleteListener(ParsingCompleteListener listener) {
        this.listener = listener;
    }

    /** Hands the scanner a scanned text, as the camera would. */
    public void deliver(String text) {
        if (released || waitingForReset || listener == null) {
            return;
        }
        waitingForReset = true;
        // No decoding is done here, so the decoding time is 0 ms.
        listener.onComplete(text, "0", DecodeType.QR_CODE);
    }

    /** Scans again after a result. */
    public void reset() {
        waitingForReset = false;
    }

    /** Stops scanning for good. */
    public void release() {
        released = true;
    }
}
