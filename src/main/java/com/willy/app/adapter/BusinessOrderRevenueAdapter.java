/*
 * Lists merchant order revenue records through BaseQuickAdapter. For each record, convert loads
 * the goods image with shared rounded-corner options and shows the goods name and count. The
 * settlement type picks the status text, its color and the income label. Each row also shows the
 * total, profit, royalty percentage and formatted payment time.
 */
package com.willy.app.adapter;

import android.graphics.Bitmap;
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
import com.willy.app.newmodel.BusinessOrderRevenue;
import com.willy.app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 商家订单收益adapter
 */

public class BusinessOrderRevenueAdapter extends BaseQuickAdapter<BusinessOrderRevenue, BaseViewHolder> {

    /**
     * A 10-pixel radius on all corners, decoded as RGB_565. The default drawable for error,
     * loading and null models is added in the constructor.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(
            new MultiTransformation<Bitmap>(
                    new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
            .format(DecodeFormat.PREFER_RGB_565);

    public BusinessOrderRevenueAdapter(int layoutResId, @Nullable List<BusinessOrderRevenue> data) {
        super(layoutResId, data);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOrderRevenue item) {

        ImageView goodsOrStoreImage = helper.getView(R.id.goodsOrStoreImage);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/" + item.getGoodsImg())
                .apply(mOptions)
                .into(goodsOrStoreImage);
        helper.setText(R.id.goodsOrStoreName, item.getGoodsName());
        helper.setText(R.id.goodsOrStoreNum, "共" + item.getGoodsCount() + "件商品");

        TextView goodsOrStoreStatus = helper.getView(R.id.goodsOrStoreStatus);
        // settlementType 1 means settled and is shown in green with the settled-income label. Any
        // other value is treated as unsettled and shown in red with the estimated-income label.
        goodsOrStoreStatus.setText(item.getSettlementType() == 1 ? "已结算" : "未结算");

        helper.setText(R.id.goodOrStoreChange, item.getSettlementType() == 1 ? "结算收入" : "预估收入");
        goodsOrStoreStatus.setTextColor(item.getSettlementType() == 1 ? Color.parseColor("#20D131") : Color.parseColor("#F5273B"));
        // The total goes through StringUtil.doubleFormat before it is shown, while profit below is
        // shown as it is.
        helper.setText(R.id.totalMoney, "" + StringUtil.doubleFormat(item.getTotalMoney()));
        helper.setText(R.id.profit, "" + item.getProfit());
        // The royalty is shown with a percent sign appended, for example 15 becomes "15%".
        helper.setText(R.id.royalty, item.getRoyalty() + "%");
        // payTime is read as epoch milliseconds by Date(long) and formatted in the default locale
        // and time zone. For example, 0 in a UTC zone gives "1970-01-01 00:00:00" followed by the
        // paid suffix. A new formatter is created on every bind.
        helper.setText(R.id.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getPayTime())) + "付款");
    }
}
