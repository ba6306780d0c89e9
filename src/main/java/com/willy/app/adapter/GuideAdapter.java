/*
 * Binds each guide entry to an icon loaded from the host's "icon/" folder and its floor name as
 * the caption. All rows share one URL buffer and one set of load options.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Guide;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GuideAdapter extends BaseQuickAdapter<Guide, BaseViewHolder> {
    private RequestOptions mOptions;
    private Context mContext;
    private StringBuffer mBuffer;
    private ImageView mIvImage;
    private TextView mDesc;

    public GuideAdapter(int layoutResId, List<Guide> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mBuffer = new StringBuffer();
        // A corner radius of 0 gives square corners. Otherwise the options decode in RGB_565 and
        // show the default picture on error, while loading or for a null source.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation( 0, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, Guide bean) {
        // The shared buffer is cleared before each bind, so it only ever holds the current entry's
        // URL.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        mBuffer.append("http://image.example/consumer/").append("icon/").append(bean.getImgName());
        // The image and text fields only keep the most recently bound row's views.
        mIvImage = helper.getView(R.id.iv_item_main_top_icon);
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvImage);
        mDesc = helper.getView(R.id.tv_item_main_top_desc);
        mDesc.setText(bean.getFloorName());
    }

}
