/*
 * Binds each Goods1 line of an order detail to a row. The row gets a Glide-loaded photo, the name,
 * the spec, an "x"-prefixed count, and either a cash price with bonus coins or a coin-only price.
 * It also sets an after-sales button whose label follows the item state. Scratch fields hold the
 * views found during the current bind and are overwritten by the next bind, so they only hold
 * meaning inside convert.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Goods1;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<Goods1, BaseViewHolder> {
    private Context mContext;

    private ImageView mIvIcon;
    private TextView mTvPrice;
    private TextView mTvGive;
    private TextView mTvCoupon;
    private TextView mTvCoupon1;
    /**
     * One buffer is shared by all binds to build the photo URL. It must be emptied before each
     * use, or the URLs of earlier rows would be concatenated.
     */
    private final StringBuffer mBuffer;

    public OrderDetailAdapter(int layoutResId, List<Goods1> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods1 bean) {
        mIvIcon = helper.getView(R.id.iv_item_orderdetail_icon);
        mTvCoupon1 = helper.getView(R.id.tv_item_myorder_coupon1);
        // This clears what the previous row appended, so the buffer holds only this row's URL.
        if(mBuffer.length()>0) {
            mBuffer.delete(0,mBuffer.length());
        }
        // Both branches build the same URL: the fixed image prefix followed by getPhotoUrl.
        if(bean.getPhotoType().equals("0")) {
            mBuffer.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
        }else{
            mBuffer.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
        }
        Glide.with(mContext)
                .load(mBuffer.toString())
                .into(mIvIcon);
        helper.setText(R.id.tv_item_orderdetail_name, bean.getGoodsName())
              .setText(R.id.tv_item_orderdetail_space, bean.getSpecInfo())
                  .setText(R.id.tv_item_orderdetail_count, String.format("x%1$s", bean.getCount()));
        mTvPrice = helper.getView(R.id.tv_item_orderdetail_price);
        mTvGive = helper.getView(R.id.tv_item_orderdetail_give);
        mTvCoupon = helper.getView(R.id.tv_item_orderdetail_coupon);

        // A priceType of 2 shows the cash price, for example "¥ 9.9", together with a "赠N潮币" bonus
        // line. Any other priceType hides the price and shows only the coin amount from
        // getIntegral.
        if (bean.getPriceType()==2) {
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPrice.setText(String.format("¥ %1$s", String.valueOf(bean.getPrice())));
            mTvCoupon.setVisibility(View.GONE);
            mTvCoupon1.setVisibility(View.VISIBLE);
            mTvCoupon1.setText("赠"+bean.getGiveIntegral()+"潮币");
            helper.getView(R.id.quanImage).setVisibility(View.GONE);
            mTvGive.setVisibility(View.GONE);
        } else {
            mTvPrice.setVisibility(View.GONE);
            mTvGive.setVisibility(View.GONE);
            mTvCoupon.setVisibility(View.VISIBLE);
            mTvCoupon.setText(bean.getIntegral()+"潮币");
            mTvCoupon1.setVisibility(View.GONE);
            helper.getView(R.id.quanImage).setVisibility(View.GONE);
        }

        // 是否显示退货/售后 按钮 1显示 0不显示
        helper.setVisible(R.id.afterButton,bean.getShow() == 1);
        // The listener is registered even when the button is hidden, so taps on a visible button
        // reach the adapter's item-child click handler.
        helper.addOnClickListener(R.id.afterButton);
        TextView goodsState = helper.getView(R.id.afterButton);
        // States 1 to 10 map to after-sales labels. Any other state sets no text, so a recycled
        // row keeps the label of the item it showed before.
        switch (bean.getState()){
            case 1:
                goodsState.setText("售后");
                break;
            case 2:
                goodsState.setText("退货中");
                break;
            case 3:
                goodsState.setText("退款中");
                break;
            case 4:
                goodsState.setText("换货中");
                break;
            case 5:
                goodsState.setText("已退货");
                break;
            case 6:
                goodsState.setText("已退款");
                break;
            case 7:
                goodsState.setText("已换货");
                break;
            case 8:
                goodsState.setText("退货失败");
                break;
            case 9:
                goodsState.setText("退款失败");
                break;
            case 10:
                goodsState.setText("换货失败");
                break;
        }
    }
}
