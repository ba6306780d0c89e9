/*
 * Shows each ShareInfo as a single image in a list row: convert builds the image URL from the
 * consumer image host, the wechat/ folder and the item's image name, logs it, then hands the same
 * string to Glide.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.entity.ShareInfo;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareInfo, BaseViewHolder>
{
  private Context mContext;
  private ImageView mIvImage;
  private StringBuffer mBuffer;

  public ShareAdapter(int layoutResId, List<ShareInfo> data, Context context)
  {
    super(layoutResId, data);
    this.mContext = context;
    this.mBuffer = new StringBuffer();
  }

  protected void convert(BaseViewHolder helper, ShareInfo bean) {
    this.mIvImage = helper.getView(R.id.iv_item_share_image);
    // One buffer serves every row, so it is emptied before each URL is built; otherwise the
    // previous row's URL would prefix this one.
    if (this.mBuffer.length() > 0) {
      this.mBuffer.delete(0, this.mBuffer.length());
    }
    this.mBuffer.append("http://image.mall.example/consumer/").append("wechat/").append(bean.getUrlImg());
    Logger.d(this.mBuffer.toString());
    Glide.with(this.mContext).load(this.mBuffer.toString()).into(this.mIvImage);
  }
}
