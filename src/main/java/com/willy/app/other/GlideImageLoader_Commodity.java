/*
 * Loads commodity banner images. Each path is a JSON string, which is parsed into
 * CommodityBanner1. Its photo path is appended to a fixed image host prefix, and Glide loads the
 * resulting URL into the view, stretched to fill it.
 */
package com.willy.app.other;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.willy.app.entity.CommodityBanner1;
import com.youth.banner.loader.ImageLoader;

/**
 * 利用 Glide 作为图片加载库
 */

public class GlideImageLoader_Commodity extends ImageLoader {

    private CommodityBanner1 mCommodityBanner;

    /**
     * One buffer is reused across every displayImage call on this loader instance.
     */
    private StringBuffer mBuffer = new StringBuffer();
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 采用RequestOptions控制图片显示的外观，Glide4.0的用法
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true);
        mCommodityBanner = JSON.parseObject(path.toString(),CommodityBanner1.class);

        // Without clearing, the new photo path would be appended after the previous URL.
        if(mBuffer.length() > 0){
            mBuffer.delete(0,mBuffer.length());
        }
        mBuffer.append("http://image.host.example/consumer/").append(mCommodityBanner.getPhotoUrl());
        Glide.with(context)
                .load(mBuffer.toString())
                .apply(requestOptions)
                .into(imageView);
    }

}
