/*
 * The dialog's real content view is a vertical LinearLayout that starts with the inflated input
 * row. Views the caller passes to setContentView are inserted above that row. Sending trims the
 * text and stops on empty input. It then posts the comment id, the content and the stored user id,
 * tagged with the activity. A code of 200 closes the dialog. Any other code shows the server's
 * message and leaves the text in place for another try.
 */
package com.willy.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.app.R;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * 买家秀回复评论的底部弹窗：调用方给的内容下面是输入框和“发送”，发送后回复 commentId 这条评论。
 * 窗口不随键盘缩放，键盘弹出/收起时由页面调用 scrollBottomShow/scrollBottomHide 把弹窗抬到键盘上方/放回底部。
 */
public class AlbumCommentDialog extends Dialog {

    private final Activity mActivity;
    private final String mCommentId;
    private final LinearLayout mContainer;
    private final EditText mEtComment;

    public AlbumCommentDialog(Context context, Activity activity, String commentId, int themeResId) {
        super(context, themeResId);
        mActivity = activity;
        mCommentId = commentId;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        // The row is inflated against mContainer without attaching, so it gets LinearLayout
        // params, and it is then added explicitly.
        View input = LayoutInflater.from(context).inflate(R.layout.view_album_comment_input, mContainer, false);
        mContainer.addView(input);
        mEtComment = input.findViewById(R.id.et_album_comment);
        input.findViewById(R.id.tv_album_comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        // This must go through super: the overridden setContentView would insert the container
        // into itself.
        super.setContentView(mContainer);
    }

    /**
     * The given view is placed above the input row.
     */
    @Override
    public void setContentView(View view) {
        // Each call inserts at index 0, so a later view sits above an earlier one and all of them
        // sit above the input row.
        mContainer.addView(view, 0);
    }

    /**
     * 键盘弹出：弹窗抬高键盘的高度
     */
    public void scrollBottomShow(int height) {
        setWindowOffset(height);
    }

    /**
     * 键盘收起：弹窗回到底部
     */
    public void scrollBottomHide(int height) {
        // The height is ignored and only matches the keyboard listener's signature; the window
        // returns to offset 0.
        setWindowOffset(0);
    }

    /**
     * The window sits at the bottom, so y is its distance from the bottom edge.
     */
    private void setWindowOffset(int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = y;
        // The changed params take effect only once they are set back on the window.
        getWindow().setAttributes(params);
    }

    private void sendComment() {
        String content = mEtComment.getText().toString().trim();
        // Because the text is trimmed, whitespace-only input is rejected here without a request.
        if (content.isEmpty()) {
            ToastUtil.showShort("请输入评论内容");
            return;
        }
        // OkGo tags let the requests belonging to this activity be cancelled by that tag. "ui"
        // reads as "" when no user id was ever stored.
        OkGo.<JSONObject>post(UrlUtil.replyOrderComment())
                .tag(mActivity)
                .params("commentId", mCommentId)
                .params("content", content)
                .params("userId", PreferencesUtil.getString("ui", true))
                .execute(new JsonObjectCallback(mActivity) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort("评论成功");
                            dismiss();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the input's window token before the window goes, both on
        // a successful send and on any other dismiss.
        InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEtComment.getWindowToken(), 0);
        super.dismiss();
    }
}
