/*
 * Shows a list of image names as rounded thumbnails: each string is appended to the consumer image
 * host and loaded by Glide with an option set that rounds all four corners by 15 and decodes to
 * RGB_565.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShowImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder>
{
  private ImageView mIvIcon;
  private ImageView mIvDel;
  private Activity mActivity;
  private RequestOptions mOptions;

  public ShowImagesAdapter(int layoutResId, List<String> data, Activity activity)
  {
    super(layoutResId, data);
    this.mActivity = activity;
    this.mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
  }

  protected void convert(BaseViewHolder helper, String bean)
  {
    this.mIvIcon = helper.getView(R.id.returnImages);
    // The Glide request is started from the mContext field that the base adapter supplies.
    Glide.with(this.mContext).load("http://image.mall.example/consumer/"+bean).apply(this.mOptions).into(this.mIvIcon);
  }
}
