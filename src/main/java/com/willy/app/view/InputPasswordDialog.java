package com.willy.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.willy.app.R;

/**
 * 输入支付密码弹窗：显示金额、六位密码框（R.id.pet_input_dialog_password）、“忘记密码”和取消/确定。
 * 密码由调用方从 getCreateView() 里的密码框读取。
 */
public class InputPasswordDialog extends Dialog implements View.OnClickListener {

    private final View mCreateView;
    private OnClickViewListener mOnClickViewListener;
    /*** 点窗口外是否关闭（ViewsDialog 主题默认关闭）*/
    private boolean mCanceledOnTouchOutside = true;

    public InputPasswordDialog(Context context, String money) {
        super(context, R.style.ViewsDialog);
        mCreateView = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null, false);
        setContentView(mCreateView);
        ((TextView) mCreateView.findViewById(R.id.tv_input_dialog_money)).setText("¥" + money);
        mCreateView.findViewById(R.id.tv_input_dialog_forget).setOnClickListener(this);
        mCreateView.findViewById(R.id.tv_input_dialog_cancel).setOnClickListener(this);
        mCreateView.findViewById(R.id.tv_input_dialog_sure).setOnClickListener(this);
    }

    /**
     * The dialog's content view, holding the password field.
     */
    public View getCreateView() {
        return mCreateView;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCanceledOnTouchOutside = cancel;
    }

    /**
     * Read back by ForwardActivity.kt, which sets the flag as the Kotlin property
     * isCanceledOnTouchOutside (a property needs this getter).
     */
    public boolean isCanceledOnTouchOutside() {
        return mCanceledOnTouchOutside;
    }

    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        mOnClickViewListener = onClickViewListener;
    }

    /**
     * “忘记密码” goes to onForgetClick, 取消 to onLeftClick and 确定 to onRightClick; the listener
     * decides whether the dialog closes.
     */
    @Override
    public void onClick(View v) {
        if (mOnClickViewListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_input_dialog_forget:
                mOnClickViewListener.onForgetClick();
                break;
            case R.id.tv_input_dialog_cancel:
                mOnClickViewListener.onLeftClick();
                break;
            case R.id.tv_input_dialog_sure:
                mOnClickViewListener.onRightClick();
                break;
        }
    }

    public interface OnClickViewListener {
        void onForgetClick();

        void onLeftClick();

        void onRightClick();
    }
}
