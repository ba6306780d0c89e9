/*
 * Loads banner images for a banner view. Each item path is a JSON string, which is parsed into a
 * Banner. Glide then loads that banner's image URL into the given view, stretched to fill it.
 */
package com.willy.app.other;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.willy.app.entity.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * 利用 Glide 作为图片加载库
 */

public class GlideImageLoader extends ImageLoader {

    private Banner mBanner;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 采用RequestOptions控制图片显示的外观，Glide4.0的用法
        RequestOptions requestOptions = new RequestOptions();
        // RGB_565 uses two bytes per pixel instead of four, and skipping the memory cache makes
        // every display decode the image again.
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true);
        mBanner = JSON.parseObject(path.toString(),Banner.class);
        Glide.with(context)
                .load(mBanner.getImgUrl())
                .apply(requestOptions)
                .into(imageView);
    }

}
