/*
 * Binds ShopGoodsInfo items into goods rows with a plus and minus counter. The constructor
 * prepares one Glide option set with all corners rounded, RGB_565 decoding and one default picture
 * for error, placeholder and fallback. convert uses that set and a shared buffer to build and load
 * each goods image URL, fills name, description and count, and registers the row's child views for
 * child-click callbacks. It then switches the action area on typeid and renders two prices whose
 * numbers are drawn at a fixed size.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ShopGoodsInfo;
import com.willy.app.ui.test.DensityUtils;
import com.willy.app.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsInfo, BaseViewHolder>
{
  private final RequestOptions mOptions;
  private Context mContext;
  private ImageView mIvIcon;
  private StringBuffer mBuffer;

  public ShopGoodsAdapter(int layoutResId, List<ShopGoodsInfo> data, Context context)
  {
    super(layoutResId, data);
    this.mContext = context;
    this.mBuffer = new StringBuffer();

    // Corners are rounded with radius 15 and no margin; RGB_565 uses half the memory per pixel of
    // ARGB_8888 but has no alpha.
    this.mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);

    this.mOptions.error(R.drawable.songbei_pic_default);
    this.mOptions.placeholder(R.drawable.songbei_pic_default);
    this.mOptions.fallback(R.drawable.songbei_pic_default);
  }

  protected void convert(BaseViewHolder helper, ShopGoodsInfo bean)
  {
    this.mIvIcon = helper.getView(R.id.iv_item_businessdetail_icon);
    // The buffer is shared by every bind, so it is emptied first; the URL is the consumer image
    // host, then goods/, then the item's image name.
    if (this.mBuffer.length() > 0) {
      this.mBuffer.delete(0, this.mBuffer.length());
    }
    this.mBuffer.append("http://image.mall.example/consumer/").append("goods/").append(bean.getGoodsimg());
    Glide.with(this.mContext).load(this.mBuffer.toString()).apply(this.mOptions).into(this.mIvIcon);
    // The full URL is stored back on the item, so code that later holds the item can use the same
    // address without rebuilding it.
    bean.setUrl(this.mBuffer.toString());
    // Each listed child view is registered so that taps on it are reported through the adapter's
    // child-click listener with that view's id.
    helper.setText(R.id.tv_item_businessdetail_name, bean.getGoodsname())
      .setText(R.id.tv_item_businessdetail_sales, StringUtil.otherToString(bean.getGoodsDesc()))
      .setText(R.id.tv_item_businessdetail_count, String.valueOf(bean.getNumber()))
      .addOnClickListener(R.id.iv_item_businessdetail_sub)
      .addOnClickListener(R.id.iv_item_businessdetail_add)
      .addOnClickListener(R.id.iv_item_businessdetail_icon)
      .addOnClickListener(R.id.tv_item_businessdetail_name)
      .addOnClickListener(R.id.tv_item_businessdetail_sales)
      .addOnClickListener(R.id.tv_item_businessdetail_price);
    // typeid 3 hides the counter area and shows only gotoyesorder; 4 shows gotoreforder plus
    // newimage; any other value shows the counter area. Every branch sets all four views because a
    // recycled row keeps the visibility left by its previous item.
    if(bean.getTypeid()==3) {
      helper.getView(R.id.addshow).setVisibility(View.GONE);
      helper.getView(R.id.gotoyesorder).setVisibility(View.VISIBLE);
      helper.addOnClickListener(R.id.gotoyesorder);
      helper.getView(R.id.gotoreforder).setVisibility(View.GONE);
      helper.getView(R.id.newimage).setVisibility(View.GONE);
    }else if(bean.getTypeid()==4) {
      helper.getView(R.id.addshow).setVisibility(View.GONE);
      helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
      helper.getView(R.id.gotoreforder).setVisibility(View.VISIBLE);
      helper.addOnClickListener(R.id.gotoreforder);
      helper.getView(R.id.newimage).setVisibility(View.VISIBLE);
    }else {
      helper.getView(R.id.addshow).setVisibility(View.VISIBLE);
      helper.getView(R.id.gotoyesorder).setVisibility(View.GONE);
      helper.getView(R.id.gotoreforder).setVisibility(View.GONE);
      helper.getView(R.id.newimage).setVisibility(View.GONE);
    }

    // One span object, 12sp converted to pixels for the current screen density, is applied to both
    // price strings below.
    AbsoluteSizeSpan styleText = new AbsoluteSizeSpan(DensityUtils.sp2px(this.mContext, 12.0F), false);

    // The amount is formatted to two decimals first, so 12.5 becomes 12.50.
    SpannableString tvPrice = new SpannableString(String.format("现金价: ￥%1$s", String.format("%.2f", bean.getVipprice())));
    // The span starts after the four-character label and runs to the end, sizing the amount at
    // 12sp converted to pixels.
    tvPrice.setSpan(styleText, 4, tvPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    helper.setText(R.id.tv_item_businessdetail_price, tvPrice);

    SpannableString tvIntegraPrice = new SpannableString(String.format("潮币价: %1$s 潮币", bean.getIntegralPrice()));

    // Example: an integral price of 100 gives 潮币价: 100 潮币, 11 characters, so the span covers
    // indexes 4 to 9, the number and its spaces, and leaves the label and the two-character unit
    // at normal size.
    tvIntegraPrice.setSpan(styleText, 4, tvIntegraPrice.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    helper.setText(R.id.tv_item_businessdetail_integral_price, tvIntegraPrice);

    // INVISIBLE rather than GONE keeps the layout space of the minus button and the count when
    // the count is zero.
    helper.getView(R.id.iv_item_businessdetail_sub).setVisibility(bean.getNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
    helper.getView(R.id.tv_item_businessdetail_count).setVisibility(bean.getNumber() > 0 ? View.VISIBLE : View.INVISIBLE);
  }
}
