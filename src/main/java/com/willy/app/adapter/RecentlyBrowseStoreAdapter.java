/*
 * Binds each StoreBrowse entry to a row. The row shows an edit-mode choose box, the store name,
 * the monthly sales, the distance, the area, a Glide-loaded photo and the delivery terms. Several
 * views are registered as child click targets so the host receives taps. One RequestOptions
 * instance built in the constructor is applied to every photo load.
 */
package com.willy.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.StoreBrowse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecentlyBrowseStoreAdapter extends BaseQuickAdapter<StoreBrowse, BaseViewHolder> {
    private RequestOptions mOptions;

    public RecentlyBrowseStoreAdapter(int layoutResId, @Nullable List<StoreBrowse> data) {
        super(layoutResId, data);
        // The corner radius here is 0, so the TOP corner setting rounds nothing. RGB_565 halves
        // the memory per pixel, and the default drawable covers the error, loading and null-URL
        // cases.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBrowse item) {
        //编辑状态  0普通，1编辑
        helper.getView(R.id.ivStoreChoose).setVisibility(item.getIsEidt() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.trueName, item.getTrueName())
                .setText(R.id.saleNumber, "月售" + item.getTotalSales());
        try {
            // Distance is a string in metres. Integer division decides both the number and the
            // unit: "2500" gives 2500/1000 = 2, shown as "距您2km", and "800" gives 0, shown as
            // "距您800m".
            helper.setText(R.id.distanceTv, String.format("距您%1$s%2$s", Integer.valueOf(item.getDistance())/1000 >= 1 ? Integer.valueOf(item.getDistance())/1000 : Integer.valueOf(item.getDistance()), Integer.valueOf(item.getDistance())/1000 >= 1 ? "km" : "m"));
        } catch (Exception e) {
            // A null or non-numeric distance makes Integer.valueOf throw, and the row then shows
            // "未知".
            helper.setText(R.id.distanceTv, "未知");
        };
        //是否选中 0未选，1选中
        ImageView imageView =helper.getView(R.id.ivStoreChoose);
        // An isChoose value of 0 shows the unchecked icon. Any other value shows the checked icon.
        imageView.setImageResource(item.getIsChoose() == 0 ? R.drawable.icon_uncheck : R.drawable.icon_check);
        helper.addOnClickListener(R.id.ivStoreChoose);
        ImageView storeImage = helper.getView(R.id.storeImage);
        Glide.with(mContext).load("http://image.shop.example/consumer/"+item.getPhotoUrl()).apply(mOptions).into(storeImage);
        helper.setText(R.id.areaName, item.getStoreArea());
        helper.addOnClickListener(R.id.storeImage)
                .addOnClickListener(R.id.trueName)
                .addOnClickListener(R.id.saleNumber)
                .addOnClickListener(R.id.areaName);
        // A backCard value of "0" forces pickup-only and hides both fee views, whatever
        // distributionType is.
        if(item.getBackCard().equals("0")) {
            helper.setText(R.id.supportSend, "到店自取");
            helper.getView(R.id.card).setVisibility(View.GONE);
            helper.getView(R.id.ecSalt).setVisibility(View.GONE);
        }else {
            //配送方式 0到店自取，1、2支持配送
            switch (Integer.valueOf(item.getDistributionType())) {
                case 0:
                    helper.setText(R.id.supportSend, "到店自取");
                    helper.getView(R.id.card).setVisibility(View.GONE);
                    helper.getView(R.id.ecSalt).setVisibility(View.GONE);
                    break;
                case 1:
                    helper.setText(R.id.supportSend, "本店支持配送");
                    helper.getView(R.id.card).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ecSalt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.card, "起送费￥" + item.getCard());
                    helper.setText(R.id.ecSalt, "配送费￥" + item.getEcSalt());
                    break;
                case 2:
                    helper.setText(R.id.supportSend, "本店支持配送");
                    helper.getView(R.id.card).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ecSalt).setVisibility(View.VISIBLE);
                    helper.setText(R.id.card, "起送费￥" + item.getCard());
                    helper.setText(R.id.ecSalt, "配送费￥2");
                    break;
            }
        }

    }
}
