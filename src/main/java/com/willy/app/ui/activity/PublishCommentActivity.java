/*
 * Lets the user rate and review each goods of one order, then publish all the reviews in one
 * request. initData reads the PublishCommentDetail from the "data" extra, gives each goods its own
 * list of picture tiles that starts with only the add tile, and shows one adapter row per goods.
 * Picking a picture starts the selector with a request code that encodes the goods position;
 * onActivityResult decodes that code, and uploadImage adds the returned server path to that goods'
 * tiles. Ratings, text and the anonymous flag are written straight into the goods beans, and
 * publish joins the image paths into each bean and sends the list as JSON with the order id and
 * user id.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.SelectPhotoAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.GoodsCommentListBean;
import com.willy.app.entity.PublishCommentDetail;
import com.willy.app.entity.SelectPhotoInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单商品：打开方传 data（PublishCommentDetail：订单 id 和每件商品，默认 5 星、匿名 "1"）。
 * 每件商品打分、写评价、传图（最多 5 张），一起发布。
 */
public class PublishCommentActivity extends BaseActivity {

    //每件商品最多几张图
    private static final int MAX_PHOTOS = 5;
    //选图的 requestCode = 基数 + 商品位置
    private static final int REQUEST_PHOTO = 1000;

    /**
     * Order details passed in by the opening screen; its goods list is edited in place and posted
     * by publish.
     */
    private PublishCommentDetail mDetail;
    private List<GoodsCommentListBean> mGoodsList;
    /**
     * Each goods' picture tiles, in the goods' order: the uploaded pictures (type 2) and, while
     * fewer than MAX_PHOTOS, the add tile (type 0) last.
     */
    private List<ArrayList<SelectPhotoInfo>> mPhotos;
    private CommentGoodsAdapter mAdapter;
    /**
     * A single anonymous check box applies to every goods; its starting state is taken from the
     * first goods.
     */
    private CheckBox mCbAnonymous;

    @Override
    protected int initView() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mDetail = getIntent().getParcelableExtra("data");
        mGoodsList = mDetail.getGoodsCommentList();
        mPhotos = new ArrayList<>();
        // Keeps one tile list per goods, in the same order as mGoodsList, so a goods position
        // selects its tiles; each list starts with only the add tile (type 0, empty path).
        for (int i = 0; i < mGoodsList.size(); i++) {
            ArrayList<SelectPhotoInfo> photos = new ArrayList<>();
            photos.add(new SelectPhotoInfo(0, ""));
            mPhotos.add(photos);
        }
        mCbAnonymous = (CheckBox) findViewById(R.id.cb_publish_comment_anonymous);
        // With no goods the box starts unchecked; otherwise it mirrors only the first goods' flag,
        // and the listener set in initEvent later writes one value into all the goods.
        mCbAnonymous.setChecked(mGoodsList.size() > 0 && "1".equals(mGoodsList.get(0).getAnonymousState()));

        RecyclerView rvGoods = (RecyclerView) findViewById(R.id.rv_publish_comment);
        mAdapter = new CommentGoodsAdapter(mGoodsList);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mAdapter);
    }

    /**
     * Uses mCbAnonymous and mGoodsList, so it has to run after initData.
     */
    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_activity_actionbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        mCbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each goods bean carries its own anonymous flag, so one toggle rewrites all of
                // them: "1" when checked and "0" when not.
                for (GoodsCommentListBean bean : mGoodsList) {
                    bean.setAnonymousState(isChecked ? "1" : "0");
                }
            }
        });
    }

    /**
     * 选一张图
     */
    private void selectPhoto(int goodsPosition) {
        // Opens the gallery for a single compressed image; the request code carries the goods
        // position, so goods 2 gives 1002.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(1)
                .compress(true)
                .forResult(REQUEST_PHOTO + goodsPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reverses the request code, so 1002 gives goods 2. Codes below 1000, or at or beyond 1000
        // plus the goods count, fail the range check and are ignored here.
        int goodsPosition = requestCode - REQUEST_PHOTO;
        if (resultCode == RESULT_OK && goodsPosition >= 0 && goodsPosition < mGoodsList.size()) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Uploads the path of the compressed copy, which matches compress(true) in
                // selectPhoto.
                uploadImage(goodsPosition, selectList.get(0).getCompressPath());
            }
        }
    }

    /**
     * 上传图片，成功后加到该商品的图片里
     */
    private void uploadImage(final int goodsPosition, String path) {
        // The picture is stored on the server first; only the path returned in "data" is kept, and
        // it is later sent with the review.
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .params("file", new File(path))
                .params("imgSources", 3)
                .params("isAdd", 2)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            ArrayList<SelectPhotoInfo> photos = mPhotos.get(goodsPosition);
                            // 新图放在添加格前面，满 5 张去掉添加格
                            photos.add(photos.size() - 1, new SelectPhotoInfo(2, body.getString("data")));
                            if (photos.size() > MAX_PHOTOS) {
                                photos.remove(photos.size() - 1);
                            }
                            // Rebinding the goods row builds a new picture grid over the updated
                            // list.
                            mAdapter.notifyItemChanged(goodsPosition);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * Removes one picture and brings back the add tile if it was gone. With 5 pictures and no add
     * tile, removing one leaves 4 with a picture last, so an add tile is appended. If the add tile
     * is still last, nothing is added.
     */
    private void removePhoto(int goodsPosition, int photoPosition) {
        ArrayList<SelectPhotoInfo> photos = mPhotos.get(goodsPosition);
        photos.remove(photoPosition);
        if (photos.get(photos.size() - 1).getType() != 0) {
            photos.add(new SelectPhotoInfo(0, ""));
        }
        mAdapter.notifyItemChanged(goodsPosition);
    }

    /**
     * 发布评价
     */
    private void publish() {
        // Only uploaded pictures (type 2) are joined, and the add tile is skipped. A goods with
        // pictures "a" and "b" gets "a,b"; a goods with no pictures gets an empty string.
        for (int i = 0; i < mGoodsList.size(); i++) {
            StringBuilder images = new StringBuilder();
            for (SelectPhotoInfo photo : mPhotos.get(i)) {
                if (photo.getType() == 2) {
                    images.append(images.length() > 0 ? "," : "").append(photo.getPath());
                }
            }
            mGoodsList.get(i).setCommentImages(images.toString());
        }
        OkGo.<JSONObject>post(UrlUtil.addOrderComment())
                .tag(this)
                .params("orderId", mDetail.getOrderId())
                .params("userId", PreferencesUtil.getString("ui", true))
                .params("goodsCommentList", JSON.toJSONString(mGoodsList))
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            ToastUtil.showShort("评价成功");
                            // The screen closes only after the server reports code 200; for any
                            // other code the message is shown and the input stays.
                            finish();
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    /**
     * 待评价的商品：商品、打分、评价内容、图片
     */
    private class CommentGoodsAdapter extends BaseQuickAdapter<GoodsCommentListBean, BaseViewHolder> {

        CommentGoodsAdapter(List<GoodsCommentListBean> data) {
            super(R.layout.item_publish_comment, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final GoodsCommentListBean item) {
            // The position comes from looking the item up in the adapter's data; it is the index
            // into mPhotos and the basis of the request code for this row.
            final int goodsPosition = getData().indexOf(item);
            helper.setText(R.id.tv_publish_goods_name, item.getGoodsName());
            helper.setText(R.id.tv_publish_goods_spec, item.getGoodsDetail() == null ? "" : item.getGoodsDetail());
            Glide.with(mContext).load("http://image.shop.example/consumer/" + item.getGoodsImage())
                    .into((ImageView) helper.getView(R.id.iv_publish_goods_photo));

            RatingBar ratingBar = helper.getView(R.id.rb_publish_comment);
            // Rows are reused, so the old listener is cleared first; otherwise setting this item's
            // rating would write it into the previous row's item.
            ratingBar.setOnRatingBarChangeListener(null);
            ratingBar.setRating(item.getOverallEvaluationLevel());
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                    // The rating is stored as an int, so a half-star value such as 4.5 is saved as
                    // 4.
                    item.setOverallEvaluationLevel((int) rating);
                }
            });

            // 复用的行先去掉上一件商品的监听
            EditText etContent = helper.getView(R.id.et_publish_comment);
            if (etContent.getTag() instanceof TextWatcher) {
                etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
            }
            // The text is set after the old watcher is removed and before the new one is added, so
            // loading it writes into neither item.
            etContent.setText(item.getCommentContent() == null ? "" : item.getCommentContent());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is stored trimmed, so a review made only of spaces becomes empty.
                    item.setCommentContent(s.toString().trim());
                }
            };
            etContent.addTextChangedListener(watcher);
            // Keeping the watcher in the tag is what lets the next bind of this row find it and
            // remove it.
            etContent.setTag(watcher);

            RecyclerView rvPhotos = helper.getView(R.id.rv_publish_comment_photos);
            // The grid adapter wraps the shared tile list, so changes made by uploadImage and
            // removePhoto show up when the row is rebound; the grid shows four tiles per row.
            SelectPhotoAdapter photoAdapter = new SelectPhotoAdapter(R.layout.item_select_photo, mPhotos.get(goodsPosition), mContext);
            rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 4));
            rvPhotos.setAdapter(photoAdapter);
            photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A click on the add tile starts a picture pick for this goods; a click on the
                    // close icon removes the tile at the clicked position.
                    switch (view.getId()) {
                        case R.id.rl_add_photo:
                            selectPhoto(goodsPosition);
                            break;
                        case R.id.iv_photos_close:
                            removePhoto(goodsPosition, position);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
