/*
 * Binds one goods tile inside a nearby store's horizontal list: the photo, the cash and coin
 * prices, and a struck-through market price. The photo is loaded as a Bitmap into a custom
 * SimpleTarget, and that target is stored in a view tag. When the view is bound again, the stored
 * target is cleared so an older request cannot land on it. When the bitmap arrives, the image
 * height is set to the view's measured width. The last known width is kept in a field shared by
 * all rows, so tiles that are not yet laid out reuse it.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.NewNearStore;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainGoodsNearAdapter extends BaseQuickAdapter<NewNearStore.GoodsVOListBean, BaseViewHolder> {

    private Context mContext;
    private StringBuffer sb;
    private TextView mTvOldPrice;
    private ViewGroup.LayoutParams mPara;
    private final RequestOptions mOptions;
    /**
     * This is the most recent non-zero measured image width. It is shared across all tiles and
     * used as the image height.
     */
    private int firstOne;

    public MainGoodsNearAdapter(int layoutResId, List<NewNearStore.GoodsVOListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sb = new StringBuffer();
        // Uses radius-10 rounding on all corners, RGB_565 decoding, and one default drawable for
        // placeholder, error and fallback.
        mOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewNearStore.GoodsVOListBean bean) {
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
        // Every goods image lives under the "goods/" path, so unlike the other adapters there is
        // no photo-type branch.
        sb.append("http://image.shop.example/consumer/").append("goods/").append(bean.getGoodsImg());

        // The 0.8 span covers characters 0 to 4, which is the three-character label plus its
        // colon. The amount after it stays at full size.
        SpannableString priceStr = new SpannableString("现金价: ￥" + bean.getVipPrice());
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        priceStr.setSpan(relativeSizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString priceStr2 = new SpannableString("潮币价: " + bean.getIntegralPrice());
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(0.8f);
        priceStr2.setSpan(relativeSizeSpan2, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ImageView ivImage = helper.getView(R.id.iv_item_main_near_image);
        // The tag is keyed by the image view's id and holds the target from this view's previous
        // bind. Clearing it cancels that load before the new one starts.
        Object oldTarget = ivImage.getTag(R.id.iv_item_main_near_image);
        if (oldTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) oldTarget);
        }
        SimpleTarget<Bitmap> target = Glide.with(mContext)
                .asBitmap()
                .load(sb.toString())
                .apply(mOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // With a custom target Glide does not set drawables itself, so the
                        // placeholder, error and cleared drawables are pushed onto the view by
                        // hand.
                        ivImage.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ivImage.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        ivImage.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int realWidth = resource.getWidth();
                        int realHeight = resource.getHeight();
                        Log.d(TAG, "网络图片--->宽:" + realWidth + " 高:" + realHeight);
                        // The view is looked up again through the holder when the bitmap arrives,
                        // rather than through the captured reference.
                        ImageView mIvImage = helper.getView(R.id.iv_item_main_near_image);
                        // keep the last measured width for views not laid out yet; height matches it
                        if(mIvImage.getWidth()!=0){
                            firstOne = mIvImage.getWidth();
                        }
                        // The cast requires the image view's parent in the layout to be a
                        // LinearLayout.
                        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) mIvImage.getLayoutParams();
                        para.height = firstOne;
                        mIvImage.setLayoutParams(para);
                        mIvImage.setImageBitmap(resource);
                    }
                });
        ivImage.setTag(R.id.iv_item_main_near_image, target);
        helper.setText(R.id.tv_item_main_near_goods, bean.getGoodsName())
                .setText(R.id.tv_item_main_near_new, priceStr)
                .setText(R.id.tv_item_main_near_coupon, priceStr2);

        mTvOldPrice = helper.getView(R.id.tv_item_main_near_old);
        mTvOldPrice.getPaint().setAntiAlias(true);
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The inner format fixes the price to two decimals before the currency prefix is added, so
        // 12.5 becomes "¥ 12.50". The value must be a floating-point type for %.2f.
        mTvOldPrice.setText(String.format("¥ %1$s", String.format("%.2f", bean.getMarketPrice())));
    }
}
