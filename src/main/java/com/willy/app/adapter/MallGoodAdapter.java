/*
 * Binds a main-page goods card. Every value is read and formatted inside one try block, then the
 * name, sales, points and struck-through price text are written to the row afterwards. If reading
 * or loading fails, the row still gets text: any value not reached keeps an empty-string default.
 * The picture is blanked and the error is logged. The address buffer and the square picture size
 * are shared across all rows.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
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
import com.willy.app.entity.MainGoods;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MallGoodAdapter extends BaseQuickAdapter<MainGoods,BaseViewHolder>{

    private StringBuffer mBuffer;
    private RequestOptions mOptions;
    private Context mContext;
    private ImageView mIvPic;
    private ViewGroup.LayoutParams mPara;
    private TextView mTvOriginal;


    public MallGoodAdapter(int layoutResId, List<MainGoods> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        mBuffer = new StringBuffer();
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(
                15, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainGoods bean) {
        // Empty defaults, so a failure part-way through the try leaves later fields blank instead
        // of showing data from a recycled row.
        String  mGoodsName = "", mGoodsSalenum= "", mIntegral= "" , mGoodsPrice="";

        if (mBuffer.length() > 0){
            mBuffer.delete(0, mBuffer.length());
        }
        try{
             mGoodsName = bean.getGoodsName();
             // The sales count is placed into a fixed sentence. A null count is formatted as the
             // text "null".
             mGoodsSalenum = String.format("已有%1$s人兑换", bean.getGoodsSalenum());
             mIntegral = String.valueOf(bean.getIntegral());
             mGoodsPrice = String.format("¥ %1$s", String.format("%.2f", bean.getGoodsPrice()));

            // The constant is written first, so a null photo type takes the "goods/" branch
            // instead of throwing.
            if("0".equals(bean.getPhotoType())){
                mBuffer.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
            }else{
                mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(bean.getPhotoUrl());
            }

            mIvPic = helper.getView(R.id.iv_item_malltb_goods_pic);
            if (mPara == null){
                mPara = mIvPic.getLayoutParams();
                // Computed once from the first card's view: (screen width - 60) / 2 on each side.
                mPara.height = (ScreenUtils.getScreenWidth()-60)/2;
                mPara.width = mPara.height;
            }
            mIvPic.setLayoutParams(mPara);

            Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvPic);
        }catch (Exception e){
            Log.e("MallGoodAdapter", "Failed to bind goods item", e);
            // The picture is blanked, but the Glide request is not cleared, so an earlier load for
            // this recycled view can still complete into it.
            ImageView pic = helper.getView(R.id.iv_item_malltb_goods_pic);
            pic.setImageDrawable(null);
        }
        // These values were read in order inside the try. For example, if the price read fails,
        // the name, sales and points still show and the price is empty.
        helper.setText(R.id.tv_item_malltb_goods_name, mGoodsName).
                setText(R.id.tv_item_malltb_goods_sales, mGoodsSalenum).
                setText(R.id.tv_item_malltb_goods_coupon, mIntegral);
        mTvOriginal = helper.getView(R.id.tv_item_malltb_goods_original);
        mTvOriginal.getPaint().setAntiAlias(true);
        mTvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOriginal.setText(mGoodsPrice);
    }

}
