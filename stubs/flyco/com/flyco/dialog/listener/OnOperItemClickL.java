/*
 * Stand-in for FlycoDialog's com.flyco.dialog.listener.OnOperItemClickL, written from this app's
 * calls (not the library's source).
 */
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
