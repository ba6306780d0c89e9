/*
 * Binds a goods grid showing a square product picture, the name, the member price, a brand image,
 * a serial and a sales count. The picture address is built in a reused StringBuffer that is
 * emptied at the start of each bind. The picture size is computed once from the screen width and
 * then applied to every later row. Images load through Glide with top-rounded corners, a fixed
 * 380×380 size, no memory cache and full disk caching. A row's picture request is cleared when its
 * holder is recycled.
 */
package com.willy.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.entity.MainGoods;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewMainGoodAdapter extends BaseQuickAdapter<MainGoods, BaseViewHolder> {

    private ImageView goodsBrandImg;

    private RequestOptions mOptions;
    private ImageSpan mImgSpan;
    private SpannableString mSpannableString;
    private ImageView mIvPic;

    private TextView mTvOriginal;

    private TextView mTvName;

    /**
     * Scratch buffer for the picture address, shared by all binds; its content is valid only
     * within one convert call.
     */
    private StringBuffer mBuffer;

    /**
     * Layout params taken from the first bound picture view and reused for every row after it.
     */
    private ViewGroup.LayoutParams mParams;

    private Context mContext;

    public NewMainGoodAdapter(int layoutResId, List<MainGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();

        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0,
                RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true) // 图片是否加载到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 磁盘缓存策略
                .override(380, 380);// 图片大小

        mImgSpan = new ImageSpan(mContext, R.drawable.home_icon_exemption);

    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, MainGoods mainGoods) {
        // The buffer must be emptied first, or the new address would be appended to the previous
        // row's address.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        try {
            // A photo type of "0" puts the path directly under the host, and any other value
            // inserts goods/. A null photo type throws inside equals, and the catch then uses the
            // direct form.
            if (mainGoods.getPhotoType().equals("0")) {
                mBuffer.append("http://image.shop.example/consumer/").append(mainGoods.getPhotoUrl());
            } else {
                mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(mainGoods.getPhotoUrl());
            }

        } catch (NullPointerException e) {
            mBuffer.append("http://image.shop.example/consumer/").append(mainGoods.getPhotoUrl());
        }
        mIvPic = helper.getView(R.id.iv_item_maintb_goods_pic);
        // Square side is half the screen width minus 60 px. For a 1080 px screen, (1080 - 60) / 2
        // = 510 px each way.
        if (mParams == null) {
            mParams = mIvPic.getLayoutParams();
            mParams.height = (ScreenUtils.getScreenWidth() - 60) / 2;
            mParams.width = mParams.height;
            mIvPic.setLayoutParams(mParams);
        } else {
            mIvPic.setLayoutParams(mParams);
        }
        Logger.d(mBuffer.toString());
        Glide.with(mContext)
                .load(mBuffer.toString())
                .apply(mOptions)
                .into(mIvPic);

        // 设置商品标题
        mTvName = helper.getView(R.id.tv_item_maintb_goods_name);
        mTvName.setText(mainGoods.getGoodsName());


        // Prefixing an empty string turns the number into text, so the String overload of setText
        // is used instead of the one taking a resource id.
        helper.setText(R.id.vipprice, "" + mainGoods.getVipprice());


        goodsBrandImg = helper.getView(R.id.goodsBrandImg);
        // Cleared when the brand path is null or empty.
        if (mainGoods.getGoodsBrandImg() != null && mainGoods.getGoodsBrandImg().length() > 0) {
            Glide.with(mContext)
                    .load("http://image.shop.example/consumer/" + mainGoods.getGoodsBrandImg())
                    .apply(mOptions)
                    .into(goodsBrandImg);
        } else {
            Glide.with(mContext).clear(goodsBrandImg);
        }

        // A null serial is written as empty text, so a recycled row does not keep the previous
        // item's serial.
        if (mainGoods.getGoodsSerial() != null) {
            helper.setText(R.id.goodsSerial, mainGoods.getGoodsSerial());
        } else {
            helper.setText(R.id.goodsSerial, "");
        }
         helper.setText(R.id.integral, "" + mainGoods.getGoodsSalenum() + "人付款");

    }

    /**
     * Clears the picture request when a holder is recycled, so a late load cannot land in a view
     * now showing another item. The brand image is not cleared here.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv_item_maintb_goods_pic);
        if (imageView != null) {
            Glide.with(mContext).clear(imageView);
        }
    }
}
