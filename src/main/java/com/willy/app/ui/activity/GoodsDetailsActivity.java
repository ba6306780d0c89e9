/*
 * Shows one goods read-only. initData reads goodsId, sets up the detail image list and sends a
 * single GET. On code 200, showGoods fills the banner pager, name, description, price and detail
 * images from the data object; otherwise the server message is toasted. mBanners and mDetailImages
 * are handed to adapters, so showGoods refills them in place and never replaces them. Tapping a
 * banner opens ImageAndVideoViewActivity with every banner photo and the tapped position.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.GoodsBannerAdapter;
import com.willy.app.adapter.ShowImagesAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.CommodityBanner1;
import com.willy.app.entity.ImageVideoBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * 订单里的商品详情（只看不买）：打开方传 goodsId。
 */
public class GoodsDetailsActivity extends BaseActivity {

    private String mGoodsId;
    private ViewPager mVpBanner;
    private ArrayList<CommodityBanner1> mBanners;
    private ArrayList<String> mDetailImages;
    private ShowImagesAdapter mShowImagesAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // String.valueOf takes the extra as any object, so a goodsId sent as a number or as a
        // string both end up as text.
        mGoodsId = String.valueOf(getIntent().getExtras().get("goodsId"));
        mVpBanner = (ViewPager) findViewById(R.id.vp_goods_details_banner);
        mBanners = new ArrayList<>();
        mDetailImages = new ArrayList<>();
        mShowImagesAdapter = new ShowImagesAdapter(R.layout.item_show_image, mDetailImages, this);
        RecyclerView rvImages = (RecyclerView) findViewById(R.id.rv_goods_details_images);
        rvImages.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list does not scroll on its own inside its parent.
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setAdapter(mShowImagesAdapter);
        // The adapters exist before the request, so showGoods only has to refill the lists and
        // notify.
        getGoodsInfo();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_activity_actionbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getGoodsInfo() {
        OkGo.<JSONObject>get(UrlUtil.getGoodsInfoURL())
                .tag(this)
                .params("goodsId", mGoodsId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            showGoods(JSON.parseObject(body.getString("data")));
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    private void showGoods(JSONObject goods) {
        mBanners.clear();
        // photos is a JSON array string, parsed into CommodityBanner1 items that replace the
        // previous banners.
        mBanners.addAll(JSON.parseArray(goods.getString("photos"), CommodityBanner1.class));
        // A new adapter is built on each showGoods call and set on the pager below.
        GoodsBannerAdapter bannerAdapter = new GoodsBannerAdapter(mBanners, this);
        bannerAdapter.setBannerClickLister(new GoodsBannerAdapter.BannerClickLister() {
            @Override
            public void OnVideoorImageClick(int position) {
                ArrayList<ImageVideoBean> list = new ArrayList<>();
                // Every banner goes into the list, its photoUrl prefixed with the image host, with
                // 0 and an empty string as the other arguments. position then picks which entry
                // opens first.
                for (CommodityBanner1 banner : mBanners) {
                    list.add(new ImageVideoBean(0, "http://image.example/consumer/" + banner.getPhotoUrl(), ""));
                }
                startActivity(new Intent(GoodsDetailsActivity.this, ImageAndVideoViewActivity.class)
                        .putExtra("list", list)
                        .putExtra("position", position));
            }
        });
        mVpBanner.setAdapter(bannerAdapter);
        ((TextView) findViewById(R.id.tv_goods_details_name)).setText(goods.getString("goodsName"));
        ((TextView) findViewById(R.id.tv_goods_details_desc)).setText(StringUtil.otherToString(goods.getString("goodsDesc")));
        TextView price = (TextView) findViewById(R.id.tv_goods_details_price);
        // priceType "1" shows the integral amount followed by 潮币, so "500" shows as 500潮币. Any
        // other value, including a missing one, shows vipprice through the price_number format.
        if ("1".equals(goods.getString("priceType"))) {
            price.setText(goods.getString("integral") + "潮币");
        } else {
            price.setText(String.format(getString(R.string.price_number), goods.getString("vipprice")));
        }
        // details is a JSON array of strings. Clearing first means a second call replaces the
        // images and does not add to them.
        mDetailImages.clear();
        mDetailImages.addAll(JSON.parseArray(goods.getString("details"), String.class));
        mShowImagesAdapter.notifyDataSetChanged();
    }
}
