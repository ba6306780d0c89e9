/*
 * Binds one product card per MainFragmentItem: a rounded-top product photo, an optional brand
 * logo, the goods name, the VIP price, the serial text and the paid-count text. The photo URL is
 * assembled in a single StringBuffer that every bound row reuses, so each convert call clears it
 * before building. The first row that binds also supplies the image LayoutParams object, which is
 * resized to a square and then applied to all later rows.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import com.willy.app.newmodel.MainFragmentItem;
import com.willy.app.util.RoundBackgroundColorSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainFragmentItemsAdapter extends BaseQuickAdapter<MainFragmentItem, BaseViewHolder> {

    private ImageSpan mImgSpan;
    private SpannableString spannableString;
    private Context mContext;
    private StringBuffer sb;
    private RequestOptions mOptions;
    private ImageView mIvPic;
    private TextView mTvName;
    private TextView mTvOriginal;
    private ViewGroup.LayoutParams mParams;
    private ImageView goodsBrandImg;

    public MainFragmentItemsAdapter(int layoutResId, @Nullable List<MainFragmentItem> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sb = new StringBuffer();

        // One options object is built here and reused for every load: it rounds the top two
        // corners with radius 15, decodes in RGB_565, and uses the same default drawable for
        // placeholder, error and fallback.
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
        mImgSpan = new ImageSpan(mContext, R.drawable.home_icon_exemption);
        spannableString = new SpannableString("包邮");
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFragmentItem bean) {
        // The buffer is shared across rows, so leftover text from the previous bind must go before
        // the new URL is built.
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
        // A photo type of "0" appends the photo path straight after the image host prefix; any
        // other value inserts "goods/" between them.
        if (bean.getPhotoType().equals("0")) {
            sb.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
        } else {
            sb.append("http://image.shop.example/consumer/").append("goods/").append(bean.getPhotoUrl());
        }

        mIvPic = helper.getView(R.id.iv_item_shopping_goods_pic);
        // Only the first bind computes a size, and it changes that row's own params object in
        // place. For example, a 1080 px screen gives (1080 - 60) / 2 = 510, so the view is 510 by
        // 510 px. Later rows reuse the same object.
        if (mParams == null) {
            mParams = mIvPic.getLayoutParams();
            mParams.height = (ScreenUtils.getScreenWidth() - 60) / 2;
            mParams.width = mParams.height;
        } else {
            mIvPic.setLayoutParams(mParams);
        }

        Glide.with(mContext).load(sb.toString()).apply(mOptions).into(mIvPic);
        mTvName = helper.getView(R.id.tv_item_shopping_goods_name);
        // The URL has already been handed to Glide as a String, so the buffer can be emptied and
        // reused for the name text.
        sb.delete(0, sb.length());
        sb.append("包邮").append(bean.getGoodsName());
        SpannableString spannableString = new SpannableString(sb.toString());
        spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#e5cbe5"), Color.parseColor("#AF31AF")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvName.setText(bean.getGoodsName());
        // Concatenating with "" turns the price into its default string form, whatever its numeric
        // type.
        helper.setText(R.id.vipprice, "" + bean.getVipprice());
        goodsBrandImg = helper.getView(R.id.goodsBrandImg);
        // Only a non-empty brand path triggers a load. Otherwise the pending request is cleared
        // and the drawable is removed, so a recycled view does not keep the previous row's logo.
        if(bean.getGoodsBrandImg()!=null&&bean.getGoodsBrandImg().length()>0){
            Glide.with(mContext).load("http://image.shop.example/consumer/"+bean.getGoodsBrandImg()).apply(mOptions).into(goodsBrandImg);
        } else {
            Glide.with(mContext).clear(goodsBrandImg);
            goodsBrandImg.setImageDrawable(null);
        }

        // The serial text is set when it is non-null, otherwise it is emptied.
        if(bean.getGoodsSerial()!=null){
            helper.setText(R.id.goodsSerial,bean.getGoodsSerial());
        } else {
            helper.setText(R.id.goodsSerial,"");
        }

        // The sales count is followed by a fixed suffix in the same TextView.
        helper.setText(R.id.integral,bean.getGoodsSalenum()+"人付款");

    }
}
