/*
 * Binds one product review per row. The review's image names and optional video become media lists
 * shown in two nested photo grids, one for the original review and one for the follow-up. Text
 * fields, a like icon, an optional follow-up block and an optional customer-service reply fill the
 * rest of the row. Tapping a grid cell opens ImageAndVideoViewActivity with that grid's whole
 * list. Because every bind adds a spacing decoration to each grid, onViewRecycled strips those
 * decorations again before the holder is reused.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.AllCommentListBean;
import com.willy.app.entity.ImageVideoBean;
import com.willy.app.ui.activity.ImageAndVideoViewActivity;
import com.willy.app.util.SpacesItemDecoration;
import com.willy.app.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsCommentAdapter extends BaseQuickAdapter<AllCommentListBean, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat;
    private final Context mContext;
    private RequestOptions mOptions;

    private Drawable likeNorDrawable;
    private Drawable likeDrawable;

    /**
     * Builds the date format, the avatar load options and both like icons once, so binding a row
     * allocates none of them.
     */
    public GoodsCommentAdapter(int layoutResId, List<AllCommentListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Avatars get 10-pixel rounded corners, RGB_565 decoding to halve memory per pixel, and a
        // default picture while loading.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0)))
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.songbei_pic_default);

        likeNorDrawable = mContext.getResources().getDrawable(R.drawable.comment_icon_like1_nor);
        likeDrawable = mContext.getResources().getDrawable(R.drawable.comment_icon_like1_hig);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommentListBean item) {
        List<ImageVideoBean> commentImages = new ArrayList<>();
        // Each name from splitString becomes a type-0 (image) entry under the image host; a
        // non-empty video adds one type-1 entry at the end, carrying its cover image.
        for (String s : StringUtil.splitString(item.getCommentImages())) {
            commentImages.add(new ImageVideoBean(0, "http://image.example/consumer/" + s,""));
        }
        if (!StringUtil.isEmpty(item.getCommentVideos())){
            commentImages.add(new ImageVideoBean(1, "http://image.example/consumer/" + item.getCommentVideos(),"http://image.example/consumer/" + item.getCommentVideoImg()));
        }
        List<ImageVideoBean> appendCommentImages = new ArrayList<>();
        for (String s : StringUtil.splitString(item.getAppendCommentImages())) {
            appendCommentImages.add(new ImageVideoBean(0, "http://image.example/consumer/" + s,""));
        }
        if (!StringUtil.isEmpty(item.getAppendCommentVideos())){
            // The follow-up video's cover comes from getReplyVideoImg, not from a
            // follow-up-specific field.
            appendCommentImages.add(new ImageVideoBean(1, "http://image.example/consumer/" + item.getAppendCommentVideos(),"http://image.example/consumer/" + item.getReplyVideoImg()));
        }

        // 评论图片设置
        CircleImageView headPhoto = helper.getView(R.id.civ_comment_detail_hphoto);
        // One item gets a single column, two get two and anything else gets three, for example 5
        // images give 3 columns over 2 rows. An empty list also gets 3, but that grid is hidden
        // below.
        int spanCount = commentImages.size() == 1 ? 1 : commentImages.size() == 2 ? 2 : 3;
        int spanCountAppend = appendCommentImages.size() == 1 ? 1 : appendCommentImages.size() == 2 ? 2 : 3;

        // A new inner adapter is made on every bind, so stale media from the holder's previous
        // review can't leak into this row.
        CommentGridPhotosAdapter commentGridPhotosAdapter = new CommentGridPhotosAdapter(R.layout.item_comment_grid_photos, new ArrayList<>(), mContext);
        RecyclerView rv_comment_photos = helper.getView(R.id.rv_comment_photos);
        rv_comment_photos.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rv_comment_photos.setAdapter(commentGridPhotosAdapter);
        // The decoration is added on every bind, and onViewRecycled relies on this to remove it,
        // keeping spacing from piling up on reused holders.
        rv_comment_photos.addItemDecoration(new SpacesItemDecoration(6, spanCount));
        commentGridPhotosAdapter.addData(commentImages);
        rv_comment_photos.setVisibility(commentImages.size() < 1 ? View.GONE : View.VISIBLE);
        commentGridPhotosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
                // Passes the clicked grid's own data list with the tapped index, so the viewer
                // opens at that item.
                intent.putExtra("list", (Serializable) adapter.getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        // 追加评论图片设置
        CommentGridPhotosAdapter commentAppendAdapter = new CommentGridPhotosAdapter(R.layout.item_comment_grid_photos, new ArrayList<>(), mContext);
        RecyclerView rv_comment_append_photos = helper.getView(R.id.rv_comment_append_photos);
        rv_comment_append_photos.setLayoutManager(new GridLayoutManager(mContext, spanCountAppend));
        rv_comment_append_photos.setAdapter(commentAppendAdapter);
        rv_comment_append_photos.addItemDecoration(new SpacesItemDecoration(6, spanCountAppend));
        commentAppendAdapter.addData(appendCommentImages);
        rv_comment_append_photos.setVisibility(appendCommentImages.size() < 1 ? View.GONE : View.VISIBLE);
        commentAppendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
                intent.putExtra("list", (Serializable) adapter.getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        helper.setText(R.id.tv_comment_detail_username, StringUtil.otherToString(item.getUserName()));
        // getCommentDate is read as epoch milliseconds and printed as yyyy-MM-dd, followed by a
        // space and the SKU text.
        helper.setText(R.id.tv_comment_detail_datetype, mSimpleDateFormat.format(new Date(item.getCommentDate()))+" "+ StringUtil.otherToString(item.getCommentSku()));
        helper.setText(R.id.tv_comment_detail_content, StringUtil.otherToString(item.getCommentContent()));
        helper.getView(R.id.tv_comment_detail_content).setVisibility(StringUtil.isEmpty(item.getCommentContent()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_comment_detail_page_view, "浏览" + StringUtil.otherToString(item.getBrowseCount()) + "次");
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        // Only an isLike of 1 shows the highlighted icon; any other value shows the normal one.
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(item.getIsLike()==1?likeDrawable:likeNorDrawable,null,null,null);
        tv_like_count.setCompoundDrawablePadding((int)  10);
        helper.setText(R.id.tv_like_count, "" + item.getPraseCount());
        helper.setText(R.id.tv_comment_count, "" + item.getReplyCount());
        // 追加评论
        if (item.getIsAppendComment() == 1) {
            helper.getView(R.id.tv_append_comment_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_append_comment_date, "用户" + StringUtil.otherToString(item.getAppendCommentDate()) + "天后追评");
            helper.setText(R.id.tv_append_comment_detail_content, StringUtil.otherToString(item.getAppendCommentContent()));
        } else {
            helper.getView(R.id.tv_append_comment_date).setVisibility(View.GONE);
        }
        // The follow-up text's visibility depends only on whether it is empty, independent of the
        // isAppendComment flag.
        helper.getView(R.id.tv_append_comment_detail_content).setVisibility(StringUtil.isEmpty(item.getAppendCommentContent()) ? View.GONE : View.VISIBLE);
        if (!StringUtil.isEmpty(item.getCustomerServiceReply())) {
            helper.getView(R.id.ll_customer_service_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_customer_service_reply, StringUtil.otherToString(item.getCustomerServiceReply()));
        } else {
            helper.getView(R.id.ll_customer_service_reply).setVisibility(View.GONE);
        }
        Glide.with(mContext).load("http://image.example/consumer/".concat(StringUtil.otherToString(item.getUserAvatar()))).apply(mOptions).into(headPhoto);

        // These child views report clicks through the base adapter's child-click listener instead
        // of handling them here.
        helper.addOnClickListener(R.id.iv_comment_detail_goodphoto);
        helper.addOnClickListener(R.id.iv_comment_detail_goodcontent);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        RecyclerView rv_comment_photos = holder.getView(R.id.rv_comment_photos);
        if (rv_comment_photos != null) {
            // Decorations are removed from the last index down, so each removal leaves the lower
            // indices valid.
            for (int i = rv_comment_photos.getItemDecorationCount() - 1; i >= 0; i--) {
                rv_comment_photos.removeItemDecorationAt(i);
            }
        }
        RecyclerView rv_comment_append_photos = holder.getView(R.id.rv_comment_append_photos);
        if (rv_comment_append_photos != null) {
            for (int i = rv_comment_append_photos.getItemDecorationCount() - 1; i >= 0; i--) {
                rv_comment_append_photos.removeItemDecorationAt(i);
            }
        }
    }
}
