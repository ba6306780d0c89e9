/*
 * Loads home banner images with rounded corners. The constructor builds one RequestOptions that
 * every load shares: corner radius 10, size override 300 by 300, and one default drawable for the
 * error, placeholder and null-model cases. displayImage parses the JSON path into a HomeBanner,
 * builds the URL from the host prefix, the image path and the image name, and loads it with those
 * options.
 */
package com.willy.app.other;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.willy.app.R;
import com.willy.app.entity.HomeBanner;
import com.youth.banner.loader.ImageLoader;

public class HomeBannerGlide extends ImageLoader {

    private HomeBanner mBanner;
    private StringBuffer mBuffer = new StringBuffer();
    private RequestOptions mOptions;

    public HomeBannerGlide() {
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true);

        //通过RequestOptions扩展功能
         mOptions = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
         // In Glide, error shows when loading fails, placeholder shows while loading, and fallback
         // shows when the model is null.
         mOptions.error(R.drawable.songbei_pic_default);
         mOptions.placeholder(R.drawable.songbei_pic_default);
         mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Horizontal padding of 25 px on each side, none on top or bottom.
        imageView.setPadding(25,0,25,0);

        // The buffer is shared across calls, so it is emptied before each URL is built.
        if(mBuffer.length() > 0){
            mBuffer.delete(0,mBuffer.length());
        }
        // 采用RequestOptions控制图片显示的外观，Glide4.0的用法
        mBanner = JSON.parseObject(path.toString(),HomeBanner.class);
        // For example, an imgPath of "a" and an imgName of "b.jpg" give the prefix followed by
        // "a/b.jpg".
        mBuffer.append("http://image.host.example/consumer/").append(mBanner.getImgPath()).append("/").append(mBanner.getImgName());
        Glide.with(context)
                .load(mBuffer.toString())
                .apply(mOptions)
                .into(imageView);


    }
}
