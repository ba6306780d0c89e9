/*
 * Binds one store card in the nearby-stores list. It shows the store name, the delivery details
 * and sales, plus a nested horizontal RecyclerView of the store's goods, which is driven by
 * MainGoodsNearAdapter. The back-card value decides between a delivery layout and a plain one. A
 * new child adapter is built from the store's goods list on each bind. Tapping any goods tile
 * opens the store detail screen for that store. Several header views are registered as child
 * clicks, and those clicks go to this adapter's item-child click listener.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.NewNearStore;
import com.willy.app.ui.activity.NewStoreDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainNewNearAdapter extends BaseQuickAdapter<NewNearStore, BaseViewHolder> {

    private Context mContext;
    private StringBuffer sb;
    private ImageView mIvImage;
    private TextView mTvOldPrice;
    private ViewGroup.LayoutParams mPara;
    private final RequestOptions mOptions;
    private List<NewNearStore.GoodsVOListBean> mNearStores;

    private MainGoodsNearAdapter mMainNearAdapter;
    private AlphaAnimation alphaAnimation;

    public MainNewNearAdapter(int layoutResId, List<NewNearStore> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sb = new StringBuffer();
        mOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new RoundedCornersTransformation(0, 0, RoundedCornersTransformation.CornerType.TOP)))
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewNearStore bean) {
        helper.setText(R.id.storeName, bean.getTrueName());
        String mBackCard;
        // A null or empty back-card value counts as "0", so it follows the no-delivery branch.
        if (bean.getBackCard() == null || bean.getBackCard().equals("")) {
            mBackCard = "0";
        } else {
            mBackCard = bean.getBackCard();
        }
        boolean backCard = mBackCard.equals("0");
        // With no delivery, the delivery label is hidden and both fee texts are emptied, so a
        // recycled row does not keep another store's fees. The sales count is shown in both
        // branches.
        if (backCard) {
            helper.getView(R.id.backCardTv).setVisibility(View.GONE);
            helper.setText(R.id.cardTv, "");
            helper.setText(R.id.ecSaltTv, "");
            helper.setText(R.id.saleNumber, "销售" + bean.getTotalSales());
        } else {
            helper.getView(R.id.backCardTv).setVisibility(View.VISIBLE);
            helper.setText(R.id.backCardTv, "本店支持配送");
            helper.setText(R.id.cardTv, "起送费￥" + bean.getCard());
            // A distribution type of "2" always shows a fixed fee of 2. Any other type shows the
            // store's own ecSalt value.
            if (bean.getDistributionType().equals("2")) {
                helper.setText(R.id.ecSaltTv, "配送费￥2");
            } else {
                helper.setText(R.id.ecSaltTv, "配送费￥" + bean.getEcSalt());
            }
            helper.setText(R.id.saleNumber, "销售" + bean.getTotalSales());
        }

        mNearStores = bean.getGoodsVOList();
        // A new child adapter is created on every bind, so the nested list always reflects this
        // store's goods.
        mMainNearAdapter = new MainGoodsNearAdapter(R.layout.item_new_store_goods, mNearStores, mContext);


        RecyclerView mRvShop = helper.getView(R.id.goodsList);


        // The overridden layout manager refuses vertical scrolling, so vertical drags pass through
        // to the outer list while the goods scroll sideways.
        mRvShop.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                }
        );
        mRvShop.setAdapter(mMainNearAdapter);
        // The handler ignores the clicked position and uses the captured store, so every tile
        // opens the same store's detail screen.
        mMainNearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positio) {
                Intent intent = new Intent(mContext, NewStoreDetailActivity.class);
                // Appending "" turns the user id into the String extra that is read under the key
                // "storeId".
                intent.putExtra("storeId", bean.getUserId() + "");
                mContext.startActivity(intent);
            }
        });
        // These ids are reported as child clicks rather than item clicks, so the listener can tell
        // address, pay, name and header taps apart.
        helper.addOnClickListener(R.id.ivAddress);
        helper.addOnClickListener(R.id.tvAddress);
        helper.addOnClickListener(R.id.gotoPay);
        helper.addOnClickListener(R.id.storeName);
        helper.addOnClickListener(R.id.headerLy);
    }
}
