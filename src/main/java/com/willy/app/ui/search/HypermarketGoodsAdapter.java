package com.willy.app.ui.search;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.ui.test.ScreenUtils;

import java.util.List;

/**
 * Goods found by a search, two to a row like the home goods grid: square picture, name, VIP
 * price, brand mark, serial and how many people paid.
 */
public class HypermarketGoodsAdapter extends BaseQuickAdapter<HypermarketGood, BaseViewHolder> {

    private static final String IMAGE_HOST = "http://image.shop.example/consumer/";

    private RequestOptions mOptions;
    private int mPicSize;

    public HypermarketGoodsAdapter(int layoutResId, List<HypermarketGood> data, Activity activity) {
        super(layoutResId, data);
        mContext = activity;
        mOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
        // Two cells a row with 60 px of margins, as on the home page.
        mPicSize = (ScreenUtils.getScreenWidth(activity) - 60) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, HypermarketGood item) {
        ImageView pic = helper.getView(R.id.iv_item_maintb_goods_pic);
        ViewGroup.LayoutParams params = pic.getLayoutParams();
        params.width = mPicSize;
        params.height = mPicSize;
        pic.setLayoutParams(params);
        // photoType "0" is a path under the host; any other type lives in the goods folder.
        String url = "0".equals(item.getPhotoType()) ? IMAGE_HOST + item.getPhotoUrl()
                : IMAGE_HOST + "goods/" + item.getPhotoUrl();
        Glide.with(mContext).load(url).apply(mOptions).into(pic);

        helper.setText(R.id.tv_item_maintb_goods_name, item.getGoodsName())
                .setText(R.id.vipprice, "" + item.getVipprice())
                .setText(R.id.goodsSerial, item.getGoodsSerial() == null ? "" : item.getGoodsSerial())
                .setText(R.id.integral, "" + item.getGoodsSalenum() + "人付款");

        ImageView brand = helper.getView(R.id.goodsBrandImg);
        if (item.getGoodsBrandImg() != null && item.getGoodsBrandImg().length() > 0) {
            Glide.with(mContext).load(IMAGE_HOST + item.getGoodsBrandImg()).into(brand);
        } else {
            Glide.with(mContext).clear(brand);
            brand.setImageDrawable(null);
        }
    }
}
