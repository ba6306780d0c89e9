/*
 * Renders album posts as list rows with the author's avatar and name, a rounded goods photo, a
 * like count, expandable comment text and a horizontal pager of the comment's images followed by
 * its optional video. Each bind builds a fresh image adapter for the pager and stores it as a tag
 * on the pager view. The page listeners, added only the first time a view is bound, read that tag
 * so they always follow the row currently shown. Paging updates a position counter and releases
 * video playback when leaving a video page.
 */
package com.willy.app.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.BuyerAlbumBean;
import com.willy.app.entity.ImageVideoBean;
import com.willy.app.ui.test.ScreenUtils;
import com.willy.app.util.StringUtil;
import com.willy.app.view.ExpandableTextView;
import com.willy.app.view.recyclerviewpager.RecyclerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AlbumDetailListAdapter extends BaseQuickAdapter<BuyerAlbumBean, BaseViewHolder> {

    /**
     * Shared Glide options for goods photos: corners rounded with radius 10 and margin 0, with the
     * default picture as placeholder and on error.
     */
    private RequestOptions mOptions;
    private int textWidth = ScreenUtils.getScreenWidth(MyApplication.getContext()) - AutoSizeUtils.dp2px(MyApplication.getContext(), 40);

    public AlbumDetailListAdapter(int layoutResId, List<BuyerAlbumBean> data) {
        super(layoutResId, data);
        Transformation<Bitmap> transformation = new MultiTransformation<>(new RoundedCornersTransformation(10, 0));
        mOptions = RequestOptions.bitmapTransform(transformation)
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerAlbumBean item) {
        RecyclerViewPager vpager_video_image = helper.getView(R.id.vpager_video_image);
        TextView tv_photo_number = helper.getView(R.id.tv_photo_number);
        CircleImageView iv_user_head = helper.getView(R.id.iv_user_head);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);
        TextView tv_like_reply = helper.getView(R.id.tv_album_reply);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        ImageView iv_like_count = helper.getView(R.id.iv_like);
        ExpandableTextView etv_comment = helper.getView(R.id.etv_comment);


        // Avatar, goods image, comment media and video cover are all prefixed with the same image
        // host path.
        Glide.with(mContext).load("http://image.shop.example/consumer/" + item.getUserAvatar()).into(iv_user_head);
        tv_user_name.setText(item.getUserName());
        Glide.with(mContext).load("http://image.shop.example/consumer/" + item.getGoodsImgUrl()).apply(mOptions).into(iv_goods_photo);
        // A positive praise count shows the number, so 5 shows "5"; zero or less shows the label
        // 点赞 instead.
        tv_like_count.setText(item.getPraseCount() > 0 ? item.getPraseCount() + "" : "点赞");
        etv_comment.setText(item.getCommentContent(), true);
        etv_comment.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {

            }
        });

        List<ImageVideoBean> commentImages = new ArrayList<>();
        // A new layout manager and adapter are created on each bind, so a recycled pager never
        // shows the previous row's media.
        LinearLayoutManager layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        ItemImageAdapter itemImageAdapter = new ItemImageAdapter(R.layout.layout_image_image2, commentImages, mContext);
        vpager_video_image.setLayoutManager(layout);
        vpager_video_image.setAdapter(itemImageAdapter);
        vpager_video_image.setHasFixedSize(true);
        vpager_video_image.setLongClickable(true);
        vpager_video_image.setItemViewCacheSize(10);

        // Each piece returned by StringUtil.splitString becomes an image entry of type 0 with no
        // cover. The video, if present, is appended as type 1 with its cover URL, so it always
        // sits after the images.
        List<String> itemImages = StringUtil.splitString(item.getCommentImages());
        for (String url : itemImages) {
            commentImages.add(new ImageVideoBean(0, "http://image.shop.example/consumer/" + url, ""));
        }
        if (!StringUtil.isEmpty(item.getCommentVideos())) {
            commentImages.add(new ImageVideoBean(1, "http://image.shop.example/consumer/" + item.getCommentVideos(), "http://image.shop.example/consumer/" + item.getCommentVideoImg()));
        }
        itemImageAdapter.replaceData(commentImages);
        int mSize = commentImages.size();
        // The counter starts at page one; for example three images and a video give 1/4.
        tv_photo_number.setText(String.format("%1$s/%2$s", 1, mSize));
        // A non-null tag means this pager view was bound before and already has its listeners. The
        // check is read before the tag is overwritten with the new adapter; without this guard
        // every rebind would stack another pair of listeners.
        boolean listenersAdded = vpager_video_image.getTag(R.id.vpager_video_image) != null;
        vpager_video_image.setTag(R.id.vpager_video_image, itemImageAdapter);
        if (!listenersAdded) {
        vpager_video_image.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Reads the adapter from the tag rather than a captured variable, so after a
                // rebind the total reflects the new row; moving to index 2 of four items shows
                // 3/4.
                ItemImageAdapter current = (ItemImageAdapter) vpager_video_image.getTag(R.id.vpager_video_image);
                tv_photo_number.setText(String.format("%1$s/%2$s", newPosition + 1, current.getData().size()));
            }
        });
        vpager_video_image.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // stop playback when paging away from a video
                ItemImageAdapter current = (ItemImageAdapter) vpager_video_image.getTag(R.id.vpager_video_image);
                // oldPosition -1 means there was no previous page, and the size check keeps the
                // lookup inside the current list; only leaving a type 1 entry triggers the
                // release.
                if (-1 != oldPosition && oldPosition < current.getData().size() && current.getData().get(oldPosition).getType() == 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        }
        // Like and reply taps go to the adapter's child-click listener rather than being handled
        // here.
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.tv_album_reply);
    }

    /**
     * Only delegates to the base class; no per-row cleanup such as stopping video happens on
     * recycle.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
