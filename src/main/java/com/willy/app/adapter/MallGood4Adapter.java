/*
 * Drives a shop list with two row kinds, chosen by item type. Type 0 is a goods card, filled the
 * same way as a purchase-goods row: a Glide image in a square, then name, sales, points and
 * struck-through price. Every other type is a header row: its pager, tab and banner views are
 * stored in fields and exposed through getters, so the owning screen can wire them up after
 * binding. Those getters return null until a header row has been bound, and each later header bind
 * replaces the stored views.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MallGoodd;
import com.willy.app.view.VpRecyView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MallGood4Adapter extends BaseMultiItemQuickAdapter<MallGoodd,BaseViewHolder>{

    private StringBuffer mBuffer;
    private RequestOptions mOptions;
    private Context mContext;
    private ImageView mIvPic;
    private ViewGroup.LayoutParams mPara;
    private TextView mTvOriginal;
    /**
     * The header views below hold whichever header row convert bound most recently.
     */
    private RelativeLayout mytopscr;
    private TextView mytap,mytap2;
    /**
     * This field shares the name of its type, which is why the getters spell the type out in full.
     */
    private VpRecyView VpRecyView;
    private VpRecyView classVp;
    private ImageView to_pur_bander;
    public MallGood4Adapter(int layoutResId, List<MallGoodd> data, Context context) {
        // The multi-item base resolves layouts by item type, so the given layout id is registered
        // for type 0 rather than passed to super.
        super(data);
        // Type 1 uses a fixed header layout. Any other unregistered type still lands in the header
        // branch of convert, but has no layout here.
        addItemType(1, R.layout.item_goodds);
        addItemType(0, layoutResId);
        this.mContext = context;
        mBuffer = new StringBuffer();
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(
                15, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
    }


    public RelativeLayout getMytopscr() {
        return mytopscr;
    }

    public TextView getMytap() {
        return mytap;
    }

    public TextView getMytap2() {
        return mytap2;
    }

    public com.willy.app.view.VpRecyView getVpRecyView() {
        return VpRecyView;
    }
    public com.willy.app.view.VpRecyView classVp() {
        return classVp;
    }

    public ImageView getTo_pur_bander() {
        return to_pur_bander;
    }

    /**
     * Lets the owner replace the stored banner view. The next header bind overwrites it again with
     * the view from the row.
     */
    public void setTo_pur_bander(ImageView to_pur_bander) {
        this.to_pur_bander = to_pur_bander;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MallGoodd bean) {
        // Case 0 binds a goods card. All other types, not only 1, go to the header branch.
        switch (bean.getItemType()){
            case 0:
                if (mBuffer.length() > 0){
                    mBuffer.delete(0, mBuffer.length());
                }
                // Errors while building the URL or starting the image load are caught and the
                // picture is cleared, so the text fields below are still filled.
                try{
                // A null photo type throws at this line, and the catch below then clears the
                // picture.
                if(bean.getPhotoType().equals("0")){
                    mBuffer.append("http://image.shop.example/consumer/").append(bean.getPhotoUrl());
                }else{
                    mBuffer.append("http://image.shop.example/consumer/").append("goods/").append(bean.getPhotoUrl());
                }

                mIvPic = helper.getView(R.id.iv_item_malltb_goods_pic);
                if (mPara == null){
                    mPara = mIvPic.getLayoutParams();
                    // The size is computed from the first card and reused: a 1080 px screen gives
                    // 510 x 510.
                    mPara.height = (ScreenUtils.getScreenWidth()-60)/2;
                    mPara.width = mPara.height;
                }
                mIvPic.setLayoutParams(mPara);

                Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvPic);
            }catch (Exception e){
                ImageView ivPic = helper.getView(R.id.iv_item_malltb_goods_pic);
                // Clearing the Glide request as well stops an earlier load, started when this
                // recycled view belonged to another row, from filling in the picture afterwards.
                Glide.with(mContext).clear(ivPic);
                ivPic.setImageDrawable(null);
            }
                // Runs after the try/catch, so the text fields are filled even when the image step
                // failed.
                helper.setText(R.id.tv_item_malltb_goods_name, bean.getGoodsName()).
                        setText(R.id.tv_item_malltb_goods_sales,
                                String.format("已有%1$s人兑换", bean.getGoodsSalenum())).
                        setText(R.id.tv_item_malltb_goods_coupon, String.valueOf(bean.getIntegral()));
                mTvOriginal = helper.getView(R.id.tv_item_malltb_goods_original);
                mTvOriginal.getPaint().setAntiAlias(true);
                mTvOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The price uses two decimals, for example "¥ 3.00" for 3.
                mTvOriginal.setText(String.format("¥ %1$s", String.format("%.2f", bean.getGoodsPrice())));
                break;
            default:
                VpRecyView = helper.getView(R.id.purchase_list);
                classVp = helper.getView(R.id.classlist);
                mytopscr = helper.getView(R.id.mytopscr);
                mytap = helper.getView(R.id.mytap);
                mytap2 = helper.getView(R.id.mytap2);
                to_pur_bander = helper.getView(R.id.to_pur_bander);
                // Class type 0 shows the first-show block and hides the class block. Any other
                // value does the reverse, so exactly one of the two is visible.
                if(bean.getClassType() ==0){
                    helper.getView(R.id.firstshow).setVisibility(View.VISIBLE);
                    helper.getView(R.id.class_bf).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.firstshow).setVisibility(View.GONE);
                    helper.getView(R.id.class_bf).setVisibility(View.VISIBLE);
                }
                break;
        }

    }

}
