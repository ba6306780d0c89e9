package com.willy.app.ui.activity;

import com.willy.app.R;

/**
 * The invite H5 page that the router opens for consumers (user type 3), with the "userid" and
 * "type" of the stored user. It is InvitationWebActivity under this name: the same page
 * (invite/index.html with the stored user's mobile, id and type), the same InvitationJS bridge,
 * in the layout its binding names.
 */
public class WeexWebActivity extends InvitationWebActivity {

    @Override
    protected int initView() {
        return R.layout.activity_weex_web;
    }
}
