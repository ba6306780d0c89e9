/*
 * Shows a support chat screen whose title and service number come from the launching intent. Each
 * non-blank message the user sends is appended as a plain text row in a vertical list.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;

/**
 * 客服会话：标题与客服号来自 IntentBuilder 放入的 titleName / serviceIMNumber。
 * 客服 SDK 在这里只是替身，发出的消息只留在本页，不发往别处。
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private LinearLayout mLlMessages;
    private EditText mEtMessage;

    @Override
    protected int initView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_activity_actionbar_title);
        mLlMessages = findViewById(R.id.ll_chat_messages);
        mEtMessage = findViewById(R.id.et_chat_message);
        String title = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        mTvTitle.setText(title == null ? "客服" : title);
        ((TextView) findViewById(R.id.tv_chat_service)).setText("客服号：" + getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER));
    }

    @Override
    protected void initEvent() {
        // Only the back arrow and the send button are wired, and both go through onClick.
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        findViewById(R.id.tv_chat_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_chat_send:
                String text = mEtMessage.getText().toString().trim();
                // Blank or whitespace-only input is dropped without clearing the field.
                if (text.isEmpty()) {
                    return;
                }
                // Each sent message becomes a new TextView added at the bottom of the list; the
                // padding values are in pixels.
                TextView message = new TextView(this);
                message.setText(text);
                message.setPadding(24, 12, 24, 12);
                mLlMessages.addView(message);
                // The field is cleared only after the message has been added, ready for the next
                // one.
                mEtMessage.setText("");
                break;
            default:
                break;
        }
    }
}
