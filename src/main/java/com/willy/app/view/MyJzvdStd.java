/*
 * A plain subclass of the library's standard video player that adds no behavior and only passes
 * both constructors through.
 */
package com.willy.app.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 商品详情轮播里的视频播放器（JiaoZi 标准播放器，封面图 thumbImageView 由轮播适配器加载）
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
