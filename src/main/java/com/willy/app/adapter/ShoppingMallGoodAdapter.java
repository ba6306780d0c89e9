/*
 * Binds MainGoods items into grid cells that show a square picture, name, member price, optional
 * brand image, serial and sales count. The constructor builds one Glide option set with only the
 * top corners rounded and a default picture for error, placeholder and fallback, and every image
 * load in convert uses it. A single buffer is shared between binds, first for the picture URL and
 * then refilled with the name text, so each call must finish with it before the next one starts.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MainGoods;
import com.willy.app.util.RoundBackgroundColorSpan;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShoppingMallGoodAdapter extends BaseQuickAdapter<MainGoods, BaseViewHolder>
{
  private Context mContext;
  private StringBuffer mBuffer;
  private RequestOptions mOptions;
  private ImageView mIvPic;
  private TextView mTvName;
  private TextView mTvOriginal;
  private ImageSpan mImgSpan;
  private SpannableString spannableString;
  private ViewGroup.LayoutParams mParams;
  private ImageView goodsBrandImg;

  public ShoppingMallGoodAdapter(int layoutResId, List<MainGoods> data, Context context)
  {
    super(layoutResId, data);
    this.mContext = context;
    this.mBuffer = new StringBuffer();
    this.mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565);

    this.mOptions.error(R.drawable.songbei_pic_default);
    this.mOptions.placeholder(R.drawable.songbei_pic_default);
    this.mOptions.fallback(R.drawable.songbei_pic_default);
    this.mImgSpan = new ImageSpan(this.mContext, R.drawable.home_icon_exemption);
    this.spannableString = new SpannableString("包邮");
  }

  protected void convert(BaseViewHolder helper, MainGoods item)
  {
    if (this.mBuffer.length() > 0) {
      this.mBuffer.delete(0, this.mBuffer.length());
    }
    // photoType 0 puts photoUrl directly under the consumer image host, and any other value puts
    // it under goods/; equals is called on photoType, so it must not be null.
    if(item.getPhotoType().equals("0")){
      this.mBuffer.append("http://image.mall.example/consumer/").append(item.getPhotoUrl());
    }else {
      this.mBuffer.append("http://image.mall.example/consumer/").append("goods/").append(item.getPhotoUrl());
    }
    this.mIvPic = helper.getView(R.id.iv_item_shopping_goods_pic);
    // Square picture, half the screen width minus margins; the params are computed once and reused
    if(this.mParams==null) {
      this.mParams = this.mIvPic.getLayoutParams();
      // For a 1080-pixel-wide screen this gives (1080 - 60) / 2 = 510 pixels on both sides. The
      // first view's own params object is resized in place, and every later view is given that
      // same object.
      this.mParams.height = ((ScreenUtils.getScreenWidth()-60) / 2);
      this.mParams.width =this.mParams.height;
    } else {
      this.mIvPic.setLayoutParams(this.mParams);
    }
    Glide.with(this.mContext).load(this.mBuffer.toString()).apply(this.mOptions).into(this.mIvPic);

    this.mTvName = helper.getView(R.id.tv_item_shopping_goods_name);

    // Emptied again because the buffer still holds the picture URL loaded above.
    this.mBuffer.delete(0, this.mBuffer.length());
    this.mBuffer.append("包邮").append(item.getGoodsName());
    SpannableString sp = new SpannableString(this.mBuffer.toString());
    sp.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#e5cbe5"),Color.parseColor("#AF31AF")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    this.mTvName.setText(item.getGoodsName());
    // Concatenating with an empty string turns the price value into its string form for the text
    // view.
    helper.setText(R.id.vipprice,item.getVipprice()+"");

    this.goodsBrandImg = helper.getView(R.id.goodsBrandImg);

    // The brand image is loaded only for a non-null, non-empty name; otherwise the view is cleared.
    if (item.getGoodsBrandImg()!=null&&item.getGoodsBrandImg().length()>0) {
      Glide.with(this.mContext).load("http://image.mall.example/consumer/"+item.getGoodsBrandImg()).apply(this.mOptions).into(this.goodsBrandImg);
    } else {
      Glide.with(this.mContext).clear(this.goodsBrandImg);
      this.goodsBrandImg.setImageDrawable(null);
    }

    // A null serial clears the serial text.
    helper.setText(R.id.goodsSerial,item.getGoodsSerial());

    // The sales count is followed by 人付款, so a count of 25 shows as 25人付款.
    helper.setText(R.id.integral,item.getGoodsSalenum()+"人付款");
  }
}
