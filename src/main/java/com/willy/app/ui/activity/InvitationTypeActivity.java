package com.willy.app.ui.activity;

import android.view.View;

/**
 * The invitation-type screen under the name the router starts and the binding targets. It is
 * InvitationTypeActivityJava itself: same layout, same "type" extra, same buttons. The binding's
 * click targets reach the same handler.
 */
public class InvitationTypeActivity extends InvitationTypeActivityJava {

    public void clickView(View view) {
        onClick(view);
    }
}
