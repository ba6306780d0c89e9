/*
 * Binds each OrderFormRevenue entry to a row. The row shows a rounded goods image, the name, the
 * item count, the settlement status with a matching color and income label, the total, the profit,
 * the royalty percentage and the payment time. A single RequestOptions instance is built once and
 * applied to every image load.
 */
package com.willy.app.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.OrderFormRevenue;
import com.willy.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderFormRevenueAdapter extends BaseQuickAdapter<OrderFormRevenue, BaseViewHolder> {

    private RequestOptions mOptions;

    public OrderFormRevenueAdapter(int layoutResId, @Nullable List<OrderFormRevenue> data) {
        super(layoutResId, data);
        // The corners are rounded by 10 px on all sides. PREFER_RGB_565 stores 2 bytes per pixel
        // instead of 4. The same default drawable covers the error, loading and null-URL cases.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFormRevenue item) {
        ImageView goodsOrStoreImage = helper.getView(R.id.goodsOrStoreImage);
        Glide.with(mContext).load("http://image.shop.example/consumer/"+item.getGoodsImg()).apply(mOptions).into(goodsOrStoreImage);
        helper.setText(R.id.goodsOrStoreName,item.getGoodsName());
        helper.setText(R.id.goodsOrStoreNum,"共"+item.getGoodsCount()+"件商品");
        TextView goodsOrStoreStatus = helper.getView(R.id.goodsOrStoreStatus);
        // A settlementType of 1 gives "已结算" in green (#20D131) with the label "结算收入". Any other
        // value gives "未结算" in red (#F5273B) with the label "预估收入".
        goodsOrStoreStatus.setText(item.getSettlementType()==1?"已结算":"未结算");
        helper.setText(R.id.goodOrStoreChange,item.getSettlementType()==1?"结算收入":"预估收入");
        goodsOrStoreStatus.setTextColor(item.getSettlementType()==1?Color.parseColor("#20D131"):Color.parseColor("#F5273B"));
        helper.setText(R.id.totalMoney, "" + StringUtil.doubleFormat(item.getTotalMoney()));
        helper.setText(R.id.profit,""+item.getProfit());
        // A royalty of 15 renders as "15%".
        helper.setText(R.id.royalty,item.getRoyalty()+"%");
        // A new formatter is created on each bind. getPayTime is read as epoch milliseconds, and
        // "付款" is appended after the formatted time.
        helper.setText(R.id.payTime,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getPayTime()))+"付款");
    }
}
