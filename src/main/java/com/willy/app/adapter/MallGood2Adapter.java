/*
 * Binds one tile in a mall goods grid, which takes one of two shapes. When the item has a photo
 * type it is a goods card: a square image, the name, the redemption count, the integral price, a
 * struck-through price and a discount label. When the photo type is null the tile becomes a "see
 * more" button instead. The URL buffer is reused across binds, and the image LayoutParams come
 * from the first goods card and are shared by later ones. Both button views are registered as
 * child clicks in every case, so the click listener has to check which one is visible.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MallGood2Adapter extends BaseQuickAdapter<MallPurGood, BaseViewHolder> {

    private Context mContext;
    private StringBuffer sb;
    private ImageView mIvPic;
    private TextView mTvOriginal;
    private ViewGroup.LayoutParams mPara;
    private RequestOptions mOptions;

    public MallGood2Adapter(int layoutResId, List<MallPurGood> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sb = new StringBuffer();
        mOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallPurGood bean) {

        // A non-null photo type marks a regular goods entry. A null one marks the trailing entry
        // that only offers to show more goods.
        if (bean.getPhotoType()!=null) {
            if (sb.length() > 0) {
                sb.delete(0, sb.length());
            }
            // A photo type of "0" appends the path straight after the host prefix. Any other value
            // inserts "goods/" first.
            if (bean.getPhotoType().equals("0")) {
                sb.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
            } else {
                sb.append("http://image.shop.example/consumer/").append("goods/").append(bean.getPhotoUrl());
            }
            mIvPic = helper.getView(R.id.iv_item_malltb_goods_pic);
            // The size is computed only once. For example, a 1080 px screen gives (1080 - 60) / 4
            // = 255, so the image is 255 by 255 px. The same params object is then applied to
            // every goods card.
            if (mPara == null) {
                mPara = mIvPic.getLayoutParams();
                mPara.height = (ScreenUtils.getScreenWidth() - 60) / 4;
                mPara.width = mPara.height;
            }
            mIvPic.setLayoutParams(mPara);
            Glide.with(mContext).load(sb.toString()).apply(mOptions).into(mIvPic);

            helper.setText(R.id.tv_item_malltb_goods_name, bean.getGoodsName())
                    .setText(R.id.tv_item_malltb_goods_sales, String.format("已有%1$s人兑换", bean.getGoodsSalenum()))
                    .setText(R.id.tv_item_malltb_goods_coupon, String.valueOf(bean.getIntegral()));
            mTvOriginal = helper.getView(R.id.tv_item_malltb_goods_original);
            mTvOriginal.getPaint().setAntiAlias(true);
            mTvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOriginal.setText(String.format("¥ %1$s", String.format("%.2f", bean.getGoodsPrice())));

            // The visibility of both buttons is set explicitly, because a recycled view may last
            // have shown the other shape.
            helper.getView(R.id.nobuttom).setVisibility(View.VISIBLE);
            helper.getView(R.id.yesbuttom).setVisibility(View.GONE);

            // combinPrice is shown with a discount suffix. A value of exactly 10 means no
            // discount, so the label is hidden. Any other value shows it.
            helper.setText(R.id.cop,bean.getCombinPrice()+"折");
            if(bean.getCombinPrice()==10) {
                helper.setVisible(R.id.cop, false);
            }else{
                helper.setVisible(R.id.cop,true);
            }
        }else{
            // In the "more" shape the goods section is hidden, the "more" button is shown, and the
            // button text invites the user to view more.
            helper.getView(R.id.nobuttom).setVisibility(View.GONE);
            helper.getView(R.id.nobuttom).setVisibility(View.GONE);
            helper.getView(R.id.yesbuttom).setVisibility(View.VISIBLE);
            helper.setText(R.id.purnum,"点击查看更多");
        }
        // Both ids are registered whichever shape is shown, so a child-click handler has to branch
        // on the view id it receives.
        helper.addOnClickListener(R.id.nobuttom);
        helper.addOnClickListener(R.id.yesbuttom);

    }
}
