/*
 * Multi-type form of the goods grid adapter: items of type 0 are drawn as the same goods cells
 * that ShoppingMallGoodAdapter draws, and items of type 1 use item_goodds, a row holding two
 * VpRecyView lists and a tab area. Binding a type 1 row hides firstshow, shows class_bf and stores
 * that row's views in fields, and callers read them back through the getters to drive the lists
 * and tabs. The getters return null until a type 1 row has been bound, and after that they return
 * the views of the most recently bound one.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MainGooddd;
import com.willy.app.util.RoundBackgroundColorSpan;
import com.willy.app.view.VpRecyView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShoppingMallGoodAdapter2 extends BaseMultiItemQuickAdapter<MainGooddd, BaseViewHolder>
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
  private VpRecyView VpRecyView;
  private VpRecyView classVp;
  private RelativeLayout mytopscr;
  private TextView mytap;
  private TextView mytap2;

  public ShoppingMallGoodAdapter2(int layoutResId, List<MainGooddd> data, Context context)
  {
    super(data);
    // BaseMultiItemQuickAdapter picks the layout from each item's item type; layoutResId supplies
    // the goods cell layout for type 0.
    addItemType(1, R.layout.item_goodds);
    addItemType(0, layoutResId);
    this.mContext = context;
    this.mBuffer = new StringBuffer();
    this.mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP))).format(DecodeFormat.PREFER_RGB_565);

    this.mOptions.error(R.drawable.songbei_pic_default);
    this.mOptions.placeholder(R.drawable.songbei_pic_default);
    this.mOptions.fallback(R.drawable.songbei_pic_default);
    this.mImgSpan = new ImageSpan(this.mContext, R.drawable.home_icon_exemption);
    this.spannableString = new SpannableString("包邮");
  }

  protected void convert(BaseViewHolder helper, MainGooddd item)
  {
    // getItemViewType is the type the row was created with, so the views looked up below exist in
    // the layout chosen for it.
    if ( helper.getItemViewType()==0) {
      if (this.mBuffer.length() > 0) {
        this.mBuffer.delete(0, this.mBuffer.length());
      }
      // photoType 0 means photoUrl sits directly under the consumer image host, and other values
      // add goods/; equals is called on photoType, so it must not be null.
      if(item.getPhotoType().equals("0")){
        this.mBuffer.append("http://image.mall.example/consumer/").append(item.getPhotoUrl());
      }else {
        this.mBuffer.append("http://image.mall.example/consumer/").append("goods/").append(item.getPhotoUrl());
      }
      this.mIvPic = helper.getView(R.id.iv_item_shopping_goods_pic);
      // Square picture, half the screen width minus margins; the params are computed once and reused
      if(this.mParams==null) {
        this.mParams = this.mIvPic.getLayoutParams();
        // Same sizing as the single-type adapter: a 720-pixel-wide screen gives (720 - 60) / 2 =
        // 330 pixels square, and the first cell's params object is shared with all later cells.
        this.mParams.height = ((ScreenUtils.getScreenWidth()-60) / 2);
        this.mParams.width =this.mParams.height;
      } else {
        this.mIvPic.setLayoutParams(this.mParams);
      }
      Glide.with(this.mContext).load(this.mBuffer.toString()).apply(this.mOptions).into(this.mIvPic);
      this.mTvName = helper.getView(R.id.tv_item_shopping_goods_name);

      // Emptied again because the buffer still holds the picture URL.
      this.mBuffer.delete(0, this.mBuffer.length());
      this.mBuffer.append("包邮").append(item.getGoodsName());
      SpannableString sp = new SpannableString(this.mBuffer.toString());
      sp.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#e5cbe5"),Color.parseColor("#AF31AF")), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.mTvName.setText(item.getGoodsName());
      helper.setText(R.id.vipprice,item.getVipprice()+"");
      this.goodsBrandImg = helper.getView(R.id.goodsBrandImg);

      // The brand image is loaded only for a non-empty name; otherwise the view is cleared.
      if (item.getGoodsBrandImg()!=null&&item.getGoodsBrandImg().length()>0) {
        Glide.with(this.mContext).load("http://image.mall.example/consumer/"+item.getGoodsBrandImg()).apply(this.mOptions).into(this.goodsBrandImg);
      } else {
        Glide.with(this.mContext).clear(this.goodsBrandImg);
        this.goodsBrandImg.setImageDrawable(null);
      }

      helper.setText(R.id.goodsSerial,item.getGoodsSerial());

      // Shows the sales count followed by 人付款, for example 8人付款.
      helper.setText(R.id.integral,item.getGoodsSalenum()+"人付款");
    }else {
      // Every view type other than 0 comes here; these views are only captured, not filled, and
      // the caller fills them through the getters.
      this.VpRecyView = helper.getView(R.id.purchase_list);
      this.classVp = helper.getView(R.id.classlist);
      this.mytopscr = (RelativeLayout)helper.getView(R.id.mytopscr);
      this.mytap = (TextView)helper.getView(R.id.mytap);
      this.mytap2 = (TextView)helper.getView(R.id.mytap2);
      helper.getView(R.id.firstshow).setVisibility(View.GONE);
      helper.getView(R.id.class_bf).setVisibility(View.VISIBLE);
    }
  }

  public RelativeLayout getMytopscr() {
    return this.mytopscr;
  }

  public TextView getMytap() {
    return this.mytap;
  }

  public TextView getMytap2() {
    return this.mytap2;
  }

  public com.willy.app.view.VpRecyView getVpRecyView () {
    return this.VpRecyView;
  }

  public com.willy.app.view.VpRecyView classVp () {
    return this.classVp;
  }
}
