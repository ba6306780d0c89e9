/*
 * Builds a two-button confirmation dialog on the flyco BaseDialog. The constructor's type picks
 * preset texts, an optional text then replaces the message, and setDialogText can later overwrite
 * all four texts. onCreateView inflates the layout and wires both buttons to the listener.
 * setUiBeforShow copies the stored texts into the views. Neither button dismisses the dialog here.
 */
package com.willy.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.willy.app.R;

/**
 * 确认弹窗：标题、提示文字和左右两个按钮。构造时的 type 选定文案（见 setTypeText），
 * 点左/右按钮回调 OnLeftOrRightClickListener，是否关闭由调用方决定。
 */
public class WarningDialog extends BaseDialog<WarningDialog> {

    /**
     * These defaults stay when the type has no case; the message is then empty unless a text is
     * given.
     */
    private String mTitle = "温馨提示";
    private String mContent = "";
    private String mLeftText = "取消";
    private String mRightText = "确定";
    private OnLeftOrRightClickListener mOnLeftOrRightClickListener;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;

    public WarningDialog(Context context, int type) {
        this(context, type, "");
    }

    /**
     * A non-empty text replaces the type's message (e.g. type 25 shows the order number it is given).
     */
    public WarningDialog(Context context, int type, String text) {
        super(context);
        // The type is applied first so that a non-empty text overrides its message; a null or
        // empty text keeps the type's message.
        setTypeText(type);
        if (text != null && !text.isEmpty()) {
            mContent = text;
        }
    }

    /**
     * Texts per type; the comments name the screens using them. Which button acts differs between
     * screens, and the button texts follow that.
     */
    private void setTypeText(int type) {
        // Only the listed numbers change texts, and any other number keeps the field defaults.
        // Type 25 leaves the message empty, so its message comes only from the text argument.
        switch (type) {
            case 1://取消订单（订单详情、订单列表：右键取消）
                mContent = "确定要取消该订单吗？";
                mLeftText = "再想想";
                mRightText = "取消订单";
                break;
            case 2://确认收货（右键确认）
                mContent = "请确认已收到商品，确认收货后将无法撤回";
                mLeftText = "取消";
                mRightText = "确认收货";
                break;
            case 3://删除地址（右键删除）
                mContent = "确定要删除该地址吗？";
                mLeftText = "取消";
                mRightText = "删除";
                break;
            case 9://地址缺少定位（右键去编辑）；解绑时由 setDialogText 换掉文案
                mContent = "该地址缺少定位信息，请重新编辑后使用";
                mLeftText = "取消";
                mRightText = "去编辑";
                break;
            case 12://删除骑手（左键删除）
                mContent = "确定要删除选中的骑手吗？";
                mLeftText = "删除";
                mRightText = "取消";
                break;
            case 13://购物车商品数量减到0（左键移除）
                mContent = "确定不要这件商品了吗？";
                mLeftText = "确定";
                mRightText = "再想想";
                break;
            case 14://商家订单取消（左键取消）
                mContent = "确定要取消该订单吗？";
                mLeftText = "确定取消";
                mRightText = "再想想";
                break;
            case 18://定位权限被拒绝（右键去设置）
                mContent = "定位权限未开启，无法获取附近的商家，请到设置中开启定位权限";
                mLeftText = "取消";
                mRightText = "去设置";
                break;
            case 19://GPS未打开（右键去开启）
                mContent = "手机定位服务未开启，请打开定位服务后查看附近的商家";
                mLeftText = "取消";
                mRightText = "去开启";
                break;
            case 20://撤销退款申请（左键撤销）
                mContent = "确定要撤销退款申请吗？";
                mLeftText = "确定撤销";
                mRightText = "取消";
                break;
            case 24://账号状态异常，两个按钮都退出登录
                mContent = "您的账号状态异常，请重新登录";
                mLeftText = "退出";
                mRightText = "重新登录";
                break;
            case 25://查看订单号，两个按钮都只是关闭
                mTitle = "订单号";
                mLeftText = "关闭";
                mRightText = "确定";
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the title, message and the two button texts (left, right).
     */
    public void setDialogText(String title, String content, String leftText, String rightText) {
        mTitle = title;
        mContent = content;
        mLeftText = leftText;
        mRightText = rightText;
        // The views are null until onCreateView runs. Before that, the new texts wait in the
        // fields; afterwards they are pushed into the views at once, so a dialog already showing
        // updates.
        if (mTvTitle != null) {
            setUiBeforShow();
        }
    }

    /**
     * Null is allowed; clicks are then ignored.
     */
    public void setOnLeftOrRightClickListener(OnLeftOrRightClickListener onLeftOrRightClickListener) {
        mOnLeftOrRightClickListener = onLeftOrRightClickListener;
    }

    @Override
    public View onCreateView() {
        // Stores the four text views so that setUiBeforShow and setDialogText can fill them later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_warning, null, false);
        mTvTitle = view.findViewById(R.id.tv_warning_title);
        mTvContent = view.findViewById(R.id.tv_warning_content);
        mTvLeft = view.findViewById(R.id.tv_warning_left);
        mTvRight = view.findViewById(R.id.tv_warning_right);
        // Each click reads the listener when it happens, so a listener set after the view is
        // created still receives it.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftOrRightClickListener != null) {
                    mOnLeftOrRightClickListener.onLeftClick();
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftOrRightClickListener != null) {
                    mOnLeftOrRightClickListener.onRightClick();
                }
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Needs onCreateView to have run, because the text views are assigned there.
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        mTvLeft.setText(mLeftText);
        mTvRight.setText(mRightText);
    }

    /**
     * Left and right are the layout's two buttons; what each does depends on the type's texts.
     */
    public interface OnLeftOrRightClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
