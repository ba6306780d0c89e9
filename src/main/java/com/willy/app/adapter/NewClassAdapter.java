/*
 * Shows a grid of category images. Each image is sized from a width given at construction and
 * loaded through Glide with rounded corners and a default drawable. convert resizes the image
 * view's existing layout params, then builds the image address from the item's path and file name.
 */
package com.willy.app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.NewClassType;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewClassAdapter extends BaseQuickAdapter<NewClassType, BaseViewHolder> {

    private RequestOptions mOptions;

    /**
     * Total width in pixels; convert gives each image a third of it, minus a margin.
     */
    private int width;

    public NewClassAdapter(int layoutResId, List<NewClassType> data,int width) {
        super(layoutResId, data);

        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
                RoundedCornersTransformation.CornerType.ALL))).format(
                DecodeFormat.PREFER_RGB_565);

        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);

        this.width = width;

    }


    @Override
    protected void convert(BaseViewHolder helper, NewClassType bean) {

        ImageView classItem = helper.getView(R.id.classItem);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)classItem.getLayoutParams();
        // Integer math keeps a 112:44 aspect. For a width of 1080, the image is 360 - 40 = 320 px
        // wide and 320 * 44 / 112 = 125 px high, because the fraction is dropped.
        params.width = width/3 - 40;
        params.height = (width/3 - 40)*44/112;

        classItem.setLayoutParams(params);
        // The address joins the host prefix, the image path and the image name with slashes.
        Glide.with(mContext).load("http://image.shop.example/consumer/" + bean.getImgPath() + "/" + bean.getImgName()).apply(mOptions).into(classItem);

    }


}
