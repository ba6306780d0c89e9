/*
 * Shows a buyer-album list as a vertically paged, full-screen pager that opens at a given position
 * and offers reply and like actions on each page. initData builds the pager and fills the adapter
 * from the "list" and "position" intent extras. initEvent attaches child-click handlers that
 * either open a bottom comment dialog or send a like toggle to the server. A soft-keyboard
 * listener moves the most recently opened comment dialog when the keyboard appears or hides, and
 * the isHide flag tracks which state was last seen. Video playback through Jzvd is released on
 * pause and gets first claim on the back key.
 */
package com.willy.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.AlbumDetailListAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.BuyerAlbumBean;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.SoftKeyBoardListener;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.AlbumCommentDialog;
import com.willy.app.view.recyclerviewpager.RecyclerViewPager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_album_detail_list)
    RecyclerViewPager rvAlbumDetailList;
    private AlbumDetailListAdapter albumDetailListAdapter;
    private List<BuyerAlbumBean> list;
    /**
     * True while the soft keyboard is treated as hidden, so repeated show or hide callbacks reach
     * the dialog only once per change.
     */
    private boolean isHide = true;
    /**
     * Replaced on every showCommentDialog call, so the keyboard listener always acts on the latest
     * dialog.
     */
    AlbumCommentDialog mAlbumCommentDialog;

    @Override
    protected int initView() {
        return R.layout.activity_album_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        albumDetailListAdapter = new AlbumDetailListAdapter(R.layout.layout_album_vpage, this.list);
        rvAlbumDetailList.setTriggerOffset(0.4f);
        rvAlbumDetailList.setFlingFactor(0.7f);
        rvAlbumDetailList.setLayoutManager(layout);
        rvAlbumDetailList.setSinglePageFling(true);
        rvAlbumDetailList.setAdapter(albumDetailListAdapter);
        rvAlbumDetailList.setHasFixedSize(true);
        rvAlbumDetailList.setLimitSmooth(true);
        Intent intent = getIntent();
        if (intent != null) {
            list = new ArrayList<>();
            list = (ArrayList<BuyerAlbumBean>) intent.getSerializableExtra("list");
            int position = intent.getIntExtra("position", 0);
            // The deserialized list from the extras fills the adapter, and the scroll that follows
            // opens the pager on the tapped item, or on the first item when "position" is absent.
            albumDetailListAdapter.addData(list);
            rvAlbumDetailList.scrollToPosition(position);
        }
    }

    @Override
    protected void initEvent() {
        albumDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_album_reply:
                        // Uses the comment id of the page whose reply view was tapped.
                        showCommentDialog(albumDetailListAdapter.getData().get(position).getCommentId());
                        break;
                    case R.id.iv_like:
                        BuyerAlbumBean buyerAlbumBean = albumDetailListAdapter.getData().get(position);

                        // The third argument is the desired new state, the inverse of the current
                        // one: isLike 1 sends 0, and any other value sends 1. modeId is always 1.
                        likeComment(buyerAlbumBean.getCommentId(), 1, buyerAlbumBean.getIsLike() == 1 ? 0 : 1, position);
                        break;
                }
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only the first show callback after a hide is forwarded; later show callbacks are
                // ignored until a hide arrives.
                if (isHide) {
                    isHide = false;
                    mAlbumCommentDialog.scrollBottomShow(height);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (!isHide) {
                    isHide = true;
                    mAlbumCommentDialog.scrollBottomHide(height);
                }
            }
        });
    }

    /**
     * Checks only whether the config_showNavigationBar resource id exists. When it does, the
     * navigation_bar_height dimension is returned in pixels; otherwise the result is 0.
     */
    private int getBottomBarHeight(Context ctx) {
        int resourceId = 0;
        int rid = ctx.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (rid != 0) {
            resourceId = ctx.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return ctx.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * 显示评论dialog
     */
    private void showCommentDialog(String commentId) {
        // A new dialog is built on each tap, tied to the given comment id and using the
        // BottomSheetEdit style.
        mAlbumCommentDialog = new AlbumCommentDialog(this, this, commentId, R.style.BottomSheetEdit);
        mAlbumCommentDialog.setCanceledOnTouchOutside(true);
        View commentView = LayoutInflater.from(this).inflate(R.layout.layout_album_comment_dialog, null, false);
        // AutoUtils.auto scales the inflated layout's dimensions before the layout is set as the
        // dialog content.
        AutoUtils.auto(commentView);
        mAlbumCommentDialog.setContentView(commentView);
        ViewGroup.LayoutParams layoutParams = commentView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        commentView.setLayoutParams(layoutParams);
        Window window = mAlbumCommentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning for the keyboard;
        // the keyboard listener in initEvent moves the dialog instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams pl = window.getAttributes();
        pl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pl.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the dialog span
        // the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(pl);
        // Dims the activity to half opacity while the dialog shows, and the dismiss listener below
        // restores full opacity.
        backgroundAlpha(this, 0.5f);
        mAlbumCommentDialog.show();
        mAlbumCommentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                backgroundAlpha(AlbumDetailActivity.this, 1f);
            }
        });

    }

    /**
     * Sets the given activity's window alpha, for example 0.5f while a dialog is open and 1f after
     * it closes, and turns on FLAG_DIM_BEHIND.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 点赞
     */
    private void likeComment(String id, int modeId, int typeId, int datePosition) {
        // Posts the like change with the user id read from preferences; the tag ties the request
        // to this activity.
        OkGo.<JSONObject>post(UrlUtil.setLikeComment())
                .tag(this)
                .params("id", id)
                .params("modeId", modeId)
                .params("typeId", typeId)
                .params("userId", PreferencesUtil.getString("ui", true))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.containsKey("code") && body.getInteger("code") == 200) {
                            BuyerAlbumBean buyerAlbumBean = albumDetailListAdapter.getData().get(datePosition);
                            // The local state flips only after the server answers with code 200.
                            // For example, isLike 0 with praseCount 4 becomes isLike 1 with
                            // praseCount 5, and flipping back returns the count to 4.
                            buyerAlbumBean.setIsLike(buyerAlbumBean.getIsLike() == 1 ? 0 : 1);
                            if (buyerAlbumBean.getIsLike() == 1) {
                                buyerAlbumBean.setPraseCount(buyerAlbumBean.getPraseCount() + 1);
                            } else {
                                buyerAlbumBean.setPraseCount(buyerAlbumBean.getPraseCount() - 1);
                            }
                            // Only the changed page is redrawn, and then the new like state is
                            // broadcast through EventBusUtil as a MessageEvent with code 1123335.
                            albumDetailListAdapter.notifyItemChanged(datePosition);
                            EventBusUtil.post(new MessageEvent<Integer>(1123335, buyerAlbumBean.getIsLike()));
                        } else {
                            // A response without code 200 shows the server's message and leaves
                            // the item unchanged.
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the key, such as when it leaves
        // full-screen playback; only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every video player once the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
