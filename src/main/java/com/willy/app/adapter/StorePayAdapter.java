/*
 * Binds each StoreOrder into a payment record row: store image, store name, creation time, total
 * paid, the coins given, and one of two payment-state views. Each bind clears the shared buffer,
 * picks an image address by looking at the stored path, and then fills the views it looks up again
 * for that row. The buffer, date format, Glide options and view fields are shared by every bind
 * and are overwritten each time.
 */
package com.willy.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.StoreOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class StorePayAdapter extends BaseQuickAdapter<StoreOrder, BaseViewHolder> {

    /**
     * Context Glide uses for each image load.
     */
    private Context mContext;

    private final SimpleDateFormat mSimpleDateFormat;

    private TextView mTvButton;

    private TextView mTvStatus;

    private final RequestOptions mOptions;

    private StringBuffer mBuffer;

    private ImageView iv_goodsimg;

    private TextView tv_goodsname;

    private TextView tv_createtime;

    private TextView tv_totalmoney;

    private TextView tv_item_storeorder_coupon;

    private TextView tv_ispay_0;
    private TextView tv_ispay_1;




    public StorePayAdapter(int layoutResId, List<StoreOrder> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // Rounded corners with a 15 px radius on all sides, decoded as 16-bit pixels without
        // alpha.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15,0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, StoreOrder bean) {

        // Emptying first keeps the previous row's address out of this one.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }

        iv_goodsimg=helper.getView(R.id.iv_goodsimg);



        tv_goodsname=helper.getView(R.id.tv_goodsname);
        tv_createtime=helper.getView(R.id.tv_createtime);
        tv_totalmoney=helper.getView(R.id.tv_totalmoney);
        tv_item_storeorder_coupon=helper.getView(R.id.tv_item_storeorder_coupon);
        tv_ispay_0=helper.getView(R.id.tv_ispay_0);
        tv_ispay_1=helper.getView(R.id.tv_ispay_1);
        String image=bean.getStoreImage();
        try {
            // Paths containing "upload" or "business" already carry their folder and go straight
            // after the host prefix; any other path gets the business folder added, e.g. "a.jpg"
            // becomes prefix plus "business/a.jpg".
            if(bean.getStoreImage().contains("upload")){
                mBuffer.append("http://image.app.example/consumer/").append(bean.getStoreImage());
            }else if(bean.getStoreImage().contains("business")){
                mBuffer.append("http://image.app.example/consumer/").append(bean.getStoreImage());
            }else{
                mBuffer.append("http://image.app.example/consumer/").append("business/").append(bean.getStoreImage());
            }
        }catch (Exception e){


        }


        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(iv_goodsimg);

        // Logs the final image address at error level on every bind.
        Log.e("00000000000", "image==========> " + mBuffer.toString());

        String storName = bean.getStoreName();

        // Creation time is treated as epoch milliseconds.
        String createtime = mSimpleDateFormat.format(new Date(bean.getCreatetime()));

        // Total is shown in its plain string form after a yuan sign, with no rounding.
        String totalmoney = String.format("¥ %1$s",bean.getTotalmoney());

        // Coupon money is shown as the number of coins given.
        String commission = String.format("已送%1$s潮币", bean.getCouponmoney());

        // Pay flag "0" shows only the first state view; any other value shows only the second; the
        // flag must not be null.
        if(bean.getIspay().equals("0")){
            tv_ispay_0.setVisibility(View.VISIBLE);
            tv_ispay_1.setVisibility(View.GONE);
        }else{
            tv_ispay_0.setVisibility(View.GONE);
            tv_ispay_1.setVisibility(View.VISIBLE);
        };


        tv_goodsname.setText(storName);
        tv_createtime.setText(createtime);
        tv_totalmoney.setText(totalmoney);
        tv_item_storeorder_coupon.setText(commission);



    }
}
