/*
 * Lets the user pick one of six invitation kinds and opens InvitationCodeActivity with the
 * matching 0-5 index as its "type" extra. bindView looks up the views and registers this activity
 * as the click listener for the back icon, the title and the six option images. initData sets the
 * title and hides option rows based on the caller's user type. onClick then maps each option id to
 * its index.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;

public class InvitationTypeActivityJava extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title;
    private LinearLayout ll_invitationtype_middle;
    private LinearLayout ll_invitationtype_bottom;
    private ImageView iv_invitationtype_partner;

    @Override
    protected int initView() {
        return R.layout.activity_invitationtype;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = $(R.id.tv_activity_actionbar_title);
        ll_invitationtype_middle = $(R.id.ll_invitationtype_middle);
        ll_invitationtype_bottom = $(R.id.ll_invitationtype_bottom);
        iv_invitationtype_partner = $(R.id.iv_invitationtype_partner);
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_activity_actionbar_title).setOnClickListener(this);
        $(R.id.iv_invitationtype_nor).setOnClickListener(this);
        $(R.id.iv_invitationtype_vip).setOnClickListener(this);
        $(R.id.iv_invitationtype_shop_nor).setOnClickListener(this);
        $(R.id.iv_invitationtype_shop_high).setOnClickListener(this);
        $(R.id.iv_invitationtype_partner).setOnClickListener(this);
        $(R.id.iv_invitationtype_partner_shop).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("邀请注册");
        // A missing type extra counts as 4. Types 2, 4, 5 and 6 hide the middle and bottom rows
        // but keep their space (INVISIBLE). Types 7 and 8 remove only the partner image (GONE), so
        // the layout closes the gap. Any other value shows every option.
        int userType = getIntent().getIntExtra("type", 4);
        if (userType == 2) {
            ll_invitationtype_middle.setVisibility(View.INVISIBLE);
            ll_invitationtype_bottom.setVisibility(View.INVISIBLE);
        } else if (userType == 5 || userType == 6 || userType == 4) {
            ll_invitationtype_middle.setVisibility(View.INVISIBLE);
            ll_invitationtype_bottom.setVisibility(View.INVISIBLE);
        } else if (userType == 7 || userType == 8) {
            iv_invitationtype_partner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onClick(View v) {
        // Each option sends the index that the code screen turns into a server user type. For
        // example, the shop_high image sends 3, and that screen sends 6.
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_invitationtype_nor:
                startToActivity(0);
                break;
            case R.id.iv_invitationtype_vip:
                startToActivity(1);
                break;
            case R.id.iv_invitationtype_shop_nor:
                startToActivity(2);
                break;
            case R.id.iv_invitationtype_shop_high:
                startToActivity(3);
                break;
            case R.id.iv_invitationtype_partner:
                startToActivity(4);
                break;
            case R.id.iv_invitationtype_partner_shop:
                startToActivity(5);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the code screen on top of this one; this screen stays on the back stack.
     */
    private void startToActivity(int type) {
        startActivity(new Intent(this, InvitationCodeActivity.class).putExtra("type", type));
    }

}
