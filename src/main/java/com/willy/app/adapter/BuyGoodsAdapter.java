/*
 * Shows the goods of a purchase as rows through BaseQuickAdapter. For each row, convert builds the
 * image URL in a reused buffer, loads the image with rounded-corner options and stores that URL
 * back into the bean. It then shows the name, the quantity, and either a cash price or a points
 * price whose number is enlarged with a size span. The constructor must create mOptions before any
 * row is bound.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.ui.test.DensityUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BuyGoodsAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder> {

    private ImageView mIvIcon;
    /**
     * Holds the context passed to the constructor and hides the base adapter's own mContext field
     * of the same name.
     */
    private Context mContext;
    /**
     * One buffer is reused for every row. It is emptied before each URL is built, so text from an
     * earlier row never leaks into the next one.
     */
    private StringBuffer mBuffer;
    private final RequestOptions mOptions;

    public BuyGoodsAdapter(int layoutResId, List<ShopGoodsInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<Bitmap>
                        (new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsInfo bean) {
        // Only the most recently bound row's icon is kept in this field.
        mIvIcon = helper.getView(R.id.iv_item_buy_icon);
        //拼接图片地址
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // Unlike the other adapters, this path adds a goods/ folder between the host and the image
        // name.
        mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(bean.getGoodsimg());
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvIcon);
        //保存图片url
        bean.setUrl(mBuffer.toString());
        //设置商品价格显示
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 15), false);
        SpannableString priceStr = new SpannableString(String.format("现金价: ¥ %1$s", String.format("%.2f", bean.getVipprice())));
        // Index 4 is the space after the colon, so the span enlarges everything from there to the
        // end. For example, 12.5 becomes "现金价: ¥ 12.50" with " ¥ 12.50" enlarged.
        priceStr.setSpan(span, 4, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //拼装积分价格
        SpannableString priceStr2 = new SpannableString(String.format("潮币价: %1$s 潮币", bean.getIntegralPrice()));
        // The end of length minus 2 leaves the trailing unit label at normal size. For example,
        // 100 gives an 11-character string, and the span covers indexes 4 to 9, which is " 100 ".
        priceStr2.setSpan(span, 4, priceStr2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_item_buy_name, bean.getGoodsname())
                .setText(R.id.tv_item_buy_type, "")
                .setText(R.id.tv_item_buy_count, String.format("x %1$s", bean.getCount()))
                .setText(R.id.tv_item_buy_price, bean.getPayType() == 0 ? priceStr : priceStr2);
    }
}
