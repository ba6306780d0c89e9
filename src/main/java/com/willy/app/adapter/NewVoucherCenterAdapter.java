/*
 * Binds coupon cards in two layouts, registered for item types 0 and 1. convert picks what to bind
 * from the item's class, not from the view type. One card class gets a horizontal nested list of
 * goods parsed from a JSON string, and each goods item opens the goods detail screen when tapped.
 * The other card class loads a single goods image. Both show the title, a discount description, a
 * claimed or unclaimed block, and a progress bar of claimed count against circulation, and both
 * register child click ids for the hosting screen.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.newmodel.UserCouponCenterItem;
import com.willy.app.newmodel.UserCouponCenterItem2;
import com.willy.app.newmodel.V2Item;
import com.willy.app.ui.activity.CommodityDetailActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewVoucherCenterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values must match what each entity returns from getItemType, because that is how the
     * library picks the layout for a row.
     */
    private int TYPE_0 = 0;
    private int TYPE_1 = 1;
    private RequestOptions mOptions;
    private Context mContext;

    public NewVoucherCenterAdapter(List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(TYPE_0, R.layout.layout_vocher_item_v1);
        addItemType(TYPE_1, R.layout.layout_vocher_item_v2);
        // Uses the same default drawable for loading, error and null model as the other adapters,
        // but with a smaller 6 px corner radius.
        mOptions = (RequestOptions) RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(6, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof UserCouponCenterItem) {
            UserCouponCenterItem item1 = ((UserCouponCenterItem) item);
            // A new list, parse and nested adapter are made on every bind, so a recycled row never
            // shows goods from the card it held before.
            ArrayList<V2Item> items = new ArrayList<>();
            RecyclerView goodsList = helper.getView(R.id.goodsList);
            JSONArray array = JSONArray.parseArray(item1.getGoodsJson());
            // Each array element is turned back into a string and parsed again as a V2Item, which
            // gives typed objects for V2ItemAdapter.
            for (Object object : array) {
                items.add(JSON.parseObject(object.toString(), V2Item.class));
            }
            final V2ItemAdapter v2ItemAdapter = new V2ItemAdapter(R.layout.layout_v1_item, items);
            goodsList.setLayoutManager(
                    new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    }
            );
            goodsList.setAdapter(v2ItemAdapter);
            v2ItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same items list that was handed to the nested adapter,
                    // so the goods id sent under "goodId" belongs to the item that was tapped.
                    mContext.startActivity(new Intent(mContext, CommodityDetailActivity.class).putExtra("goodId", items.get(position).getId()));
                }
            });

            helper.setText(R.id.title, item1.getTitle());
            // Discount type 1 is a threshold reduction. For example, full "100.00" and reduce
            // "20.00" give "满100减20" with amount "20", and the currency mark is shown. Other types
            // are item-count discounts: reduce "8.50" has no ".00" and stays "8.50折", while "8.00"
            // becomes "8折".
            if (item1.getDiscountType() == 1) {
                helper.setText(R.id.describe, "满" + item1.getFull().replace(".00", "") + "减" + item1.getReduce().replace(".00", ""));
                helper.setText(R.id.money, item1.getReduce().replace(".00", ""));
                helper.setVisible(R.id.monycode, true);
            } else {
                helper.setText(R.id.describe, "满" + item1.getFull().replace(".00", "") + "件折扣优惠" + item1.getReduce().replace(".00", "") + "折");
                helper.setText(R.id.money, item1.getReduce().replace(".00", "") + "折");
                helper.setVisible(R.id.monycode, false);

            }
            // The claimed and unclaimed blocks always show opposite states. A collection count of
            // 0 shows noAlreadyLy, and any other value shows alreadyLy.
            helper.getView(R.id.noAlreadyLy).setVisibility(item1.getCouponCollection() == 0 ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.alreadyLy).setVisibility(item1.getCouponCollection() == 0 ? View.INVISIBLE : View.VISIBLE);
            helper.setText(R.id.tvAlreadyLedNumber, "已抢" + item1.getAlreadyPercentage());
            ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
            // Circulation is the maximum and the claimed count is the progress. For example, 200
            // and 50 fill a quarter of the bar.
            pb_progressbar.setMax(item1.getCirculation());
            pb_progressbar.setProgress(item1.getAlreadyLedNumber());
            helper.addOnClickListener(R.id.getNow);
            helper.addOnClickListener(R.id.doNow);
        }
        if (item instanceof UserCouponCenterItem2) {
            UserCouponCenterItem2 item2 = ((UserCouponCenterItem2) item);
            ImageView goodsImage = helper.getView(R.id.goodsImage);
            // getGoodsImgUrl() is treated as a path relative to the image host and is appended
            // without a separator check.
            Glide.with(mContext).load("http://image.storefront.example/consumer/" + item2.getGoodsImgUrl()).apply(mOptions).into(goodsImage);
            helper.setText(R.id.title, item2.getTitle());
            if (item2.getDiscountType() == 1) {
                helper.setText(R.id.describe, "满" + item2.getFull().replace(".00", "") + "减" + item2.getReduce().replace(".00", ""));
            } else {
                helper.setText(R.id.describe, "满" + item2.getFull().replace(".00", "") + "件折扣优惠" + item2.getReduce().replace(".00", "") + "折");
            }
            helper.getView(R.id.noAlreadyLy).setVisibility(item2.getCouponCollection() == 0 ? View.VISIBLE : View.INVISIBLE);
            helper.getView(R.id.alreadyLy).setVisibility(item2.getCouponCollection() == 0 ? View.INVISIBLE : View.VISIBLE);
            helper.setText(R.id.tvAlreadyLedNumber, "已抢" + item2.getAlreadyPercentage());
            ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
            pb_progressbar.setMax(item2.getCirculation());
            pb_progressbar.setProgress(item2.getAlreadyLedNumber());
            // Click ids registered for this type are getNow and dowNow, this layout's use button.
            helper.addOnClickListener(R.id.getNow);
            helper.addOnClickListener(R.id.dowNow);
        }

    }
}
