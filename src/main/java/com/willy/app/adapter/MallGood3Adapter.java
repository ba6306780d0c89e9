/*
 * Binds a purchase-goods row in a shop list: it builds an image address from the item's photo type
 * and path, loads the image through Glide into a square picture, and fills the points,
 * struck-through price and name text. The name can start with a highlighted discount badge. One
 * StringBuffer, one RequestOptions and one LayoutParams object are kept on the adapter and shared
 * by every row that convert binds.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MallPurGood;
import com.willy.app.util.RoundBackgroundColorSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MallGood3Adapter extends BaseQuickAdapter<MallPurGood,BaseViewHolder>{

    /**
     * Reused address builder; convert clears it before each row, so its contents belong only to
     * the row being bound.
     */
    private StringBuffer mBuffer;
    private RequestOptions mOptions;
    private Context mContext;
    private ImageView mIvPic;
    /**
     * Sized once, from the first row's picture view, and then handed to every later row's picture
     * view.
     */
    private ViewGroup.LayoutParams mPara;
    private TextView mTvOriginal;


    public MallGood3Adapter(int layoutResId, List<MallPurGood> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        mBuffer = new StringBuffer();
        // Rounds only the top corners (radius 15, no margin) and decodes as RGB_565, which uses
        // half the memory of ARGB_8888 but has no alpha channel.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(
                15, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallPurGood bean) {
        if (mBuffer.length() > 0){
            mBuffer.delete(0, mBuffer.length());
        }
        // A photo type of "0" means the path sits directly under the image host; any other value
        // puts it under an extra "goods/" folder. A null type throws here.
        if(bean.getPhotoType().equals("0")){
            mBuffer.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
        }else{
            mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(bean.getPhotoUrl());
        }

        mIvPic = helper.getView(R.id.iv_item_malltb_goods_pic);
        if (mPara == null){
            mPara = mIvPic.getLayoutParams();
            // Two columns with 60 px of total spacing, made square: on a 1080 px wide screen,
            // (1080 - 60) / 2 = 510 px per side.
            mPara.height = (ScreenUtils.getScreenWidth()-60)/2;
            mPara.width = mPara.height;
        }
        mIvPic.setLayoutParams(mPara);

        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvPic);

        // The sales line is hidden, but its text is still set below, so showing it again only
        // needs a visibility change.
        helper.getView(R.id.tv_item_malltb_goods_sales).setVisibility(View.GONE);
        helper.setText(R.id.tv_item_malltb_goods_sales,
                        String.format("已有%1$s人兑换", bean.getGoodsSalenum())).
                setText(R.id.tv_item_malltb_goods_coupon, String.valueOf(bean.getIntegral()));
        mTvOriginal = helper.getView(R.id.tv_item_malltb_goods_original);
        mTvOriginal.getPaint().setAntiAlias(true);
        mTvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The price always gets two decimals: 12.5 becomes "¥ 12.50".
        mTvOriginal.setText(String.format("¥ %1$s", String.format("%.2f", bean.getGoodsPrice())));

        StringBuffer stringBuffer2=new StringBuffer();
        stringBuffer2.delete(0, stringBuffer2.length());
        stringBuffer2.append(bean.getCombinPrice()+"折").append(bean.getGoodsName());
        SpannableString spannableStringBuilder = new SpannableString(stringBuffer2.toString());
        int colorround = Color.parseColor("#efd6ef"); //背景颜色
        int colorbord = Color.parseColor("#AF31AF"); //边框颜色
        // The span covers the price text plus the one-character suffix. For 8.5 the text is
        // "8.5折", so the span runs from 0 to 4. For 8.0, float-to-string gives "8.0", so it runs
        // from 0 to 4 as well.
        spannableStringBuilder.setSpan(new RoundBackgroundColorSpan(colorround,colorbord), 0, (bean.getCombinPrice()+"").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only a value of exactly 10.0 shows the plain name. Any other value, including one that
        // is very close, shows the badge.
        if(bean.getCombinPrice()!=10.00f){
            ((TextView)helper.getView(R.id.tv_item_malltb_goods_name)).setText(spannableStringBuilder);
        }else{
            ((TextView)helper.getView(R.id.tv_item_malltb_goods_name)).setText(bean.getGoodsName());
        }

    }

}
