/*
 * Binds a list of goods that are waiting for a review, using three layouts: a top row with nothing
 * to bind, one goods row per CommentGoodsListBean, and a bottom row that labels the view-order and
 * review buttons. The goods row builds the photo URL in a shared buffer, loads it through Glide
 * with corner rounding and disk caching, and shows the price either in coins or in currency with a
 * coin reward. The order and review click ids are registered on every row, and recycled rows
 * cancel their pending photo load.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.entity.CommentGoodsListBean;
import com.willy.app.entity.NoCommentOrders;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 未评论商品列表适配器
 */

public class NoCommentGoodsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;
    private CommentGoodsListBean commentGoodsListBean;
    private NoCommentOrders noCommentOrders;
    private Context mContext;
    private ImageView mIvPic;
    private TextView mTvOriginal;
    private TextView mTvName;
    private final StringBuffer mBuffer;
    private RequestOptions mOptions;
    private ViewGroup.LayoutParams mParams;
    private SpannableString mSpannableString;

    public NoCommentGoodsAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_no_comment_goods_item_top);
        addItemType(TYPE_LEVEL_1, R.layout.item_no_comment_goods_item);
        addItemType(TYPE_LEVEL_2, R.layout.item_no_comment_goods_bottom);
        mContext = context;
        mBuffer = new StringBuffer();
        // Rounds corners by 10 px and skips the memory cache. DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk, so reloading after recycling can come from
        // disk.
        mOptions = (RequestOptions) RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(10, 0))).format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.songbei_pic_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:

                break;
            case TYPE_LEVEL_1:
                // The cast expects every type-1 item to be a CommentGoodsListBean. Any other class
                // here throws ClassCastException.
                commentGoodsListBean = (CommentGoodsListBean) item;
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                mBuffer.append("http://image.storefront.example/consumer/").append(commentGoodsListBean.getGoodsPhotoUrl());
                mIvPic = helper.getView(R.id.iv_comment_goods_photo);

                Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvPic);
                helper.setText(R.id.iv_comment_goods_name, commentGoodsListBean.getGoodsName());
                helper.setText(R.id.tv_comment_goods_type, commentGoodsListBean.getSpecInfo());
                helper.setText(R.id.tv_comment_goods_count, "x" + String.valueOf(commentGoodsListBean.getCount()));
                // The coupon text set here is always replaced or hidden by the price-type branch
                // below.
                helper.setText(R.id.tv_comment_goods_coupon, "赠" + commentGoodsListBean.getIntegral() + "潮币");
                // Price type 1 is a coin-only item: the price reads, for example, "50潮币" and the
                // reward line is hidden. Any other type shows a currency price and a reward taken
                // from getGiveIntegral() rather than getIntegral().
                if (commentGoodsListBean.getPriceType() == 1) {
                    helper.setText(R.id.tv_comment_goods_price, commentGoodsListBean.getIntegral() + "潮币");
                    helper.setVisible(R.id.tv_comment_goods_coupon, false);
                } else {
                    helper.setText(R.id.tv_comment_goods_price, "￥" + commentGoodsListBean.getPrice());
                    helper.setText(R.id.tv_comment_goods_coupon, "赠" + commentGoodsListBean.getGiveIntegral() + "潮币");
                    helper.setVisible(R.id.tv_comment_goods_coupon, true);
                }
                break;
            case TYPE_LEVEL_2:
                helper.setText(R.id.tv_comment_cen_order, "查看订单");
                helper.setText(R.id.tv_comment_cen_comment, "评价");
                break;
        }


        // Runs for every view type, not only the bottom row, so the click ids are registered
        // whichever layout the row uses.
        helper.addOnClickListener(R.id.tv_comment_cen_order);
        helper.addOnClickListener(R.id.tv_comment_cen_comment);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // getView returns null for the top and bottom rows, which have no photo view, so only
        // goods rows clear their Glide request. This stops a recycled view from showing the
        // previous photo.
        ImageView imageView = holder.getView(R.id.iv_comment_goods_photo);
        if (imageView != null) {
            Glide.with(mContext).clear(imageView);
        }
    }
}
