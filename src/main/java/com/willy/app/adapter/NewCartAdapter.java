/*
 * Binds a shopping-cart list with two row kinds: goods rows built from NewCarItem, and a header
 * row built from CarTitle that shows how many goods are no longer valid. The constructor maps item
 * type 0 to the caller's layout and type 1 to the cart title layout, and builds one Glide option
 * set shared by all rows. For each row, convert switches on the item type, casts the item to the
 * matching entity, and sets text, visibility, colours and the product image. Each visual state is
 * written in both branches, so a recycled view never keeps the previous row's look. Taps on the
 * row controls are registered as child clicks for the host to handle.
 */
package com.willy.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.entity.CarTitle;
import com.willy.app.entity.NewCarItem;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewCartAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Context context;
    /**
     * Item-type keys passed to addItemType; getItemType of each entity must return one of these
     * for convert to pick a branch, and any other value binds nothing.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    /**
     * Reassigned on every goods-row bind, so this field and chooseImage hold the views of the row
     * bound most recently, not of any particular row.
     */
    public ImageView carImages;
    private ImageView chooseImage;
    private RequestOptions mOptions;

    public NewCartAdapter(int layoutResId, @Nullable List<MultiItemEntity> data, Context mContext) {
        super(data);
        // Type 0 uses whatever layout the caller passes in, while type 1 always uses the cart
        // title layout.
        addItemType(TYPE_LEVEL_0, layoutResId);
        addItemType(TYPE_LEVEL_1, R.layout.item_carttitle);
        context = mContext;

        // 图片加载
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
                RoundedCornersTransformation.CornerType.ALL))).format(
                DecodeFormat.PREFER_RGB_565);

        // One default drawable is set on the shared options for a failed load, for the wait while
        // loading, and for a null model.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_LEVEL_0:
                NewCarItem carItem = (NewCarItem) item;
                carImages = helper.getView(R.id.carImages);
                chooseImage = helper.getView(R.id.chooseImage);

                // An effective state of 1 marks a goods line that can still be bought; any other
                // value renders it as invalid.
                if (carItem.getEffectiveState() == 1) {
                    // A price type of "1" shows the second price layout, and every other value
                    // shows the first.
                    if (carItem.getPriceType().equals("1")) {
                        helper.getView(R.id.priceTypely).setVisibility(View.GONE);
                        helper.getView(R.id.priceTypely2).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.priceTypely).setVisibility(View.VISIBLE);
                        helper.getView(R.id.priceTypely2).setVisibility(View.GONE);
                    }

                    helper.getView(R.id.canNoEdit).setVisibility(View.GONE);
                } else {
                    // INVISIBLE rather than GONE keeps the space of both price layouts in the row.
                    helper.getView(R.id.priceTypely).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.priceTypely2).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.canNoEdit).setVisibility(View.VISIBLE);
                }


                // The photo path is appended to a fixed image host prefix, and the shared options
                // add rounded corners and the default drawable.
                Glide.with(mContext).load("http://image.shop.example/consumer/" + ((NewCarItem) item).getPhotoUrl()).apply(mOptions).into(carImages);

                if (carItem.getEffectiveState() == 1) {
                    helper.getView(R.id.chooseImage).setVisibility(View.VISIBLE);
                    helper.getView(R.id.chooseTv).setVisibility(View.GONE);
                    helper.setTextColor(R.id.goodsName, mContext.getResources().getColor(R.color.black3));
                } else {
                    helper.getView(R.id.chooseImage).setVisibility(View.GONE);
                    helper.getView(R.id.chooseTv).setVisibility(View.VISIBLE);
                    helper.setTextColor(R.id.goodsName, mContext.getResources().getColor(R.color.black9));
                }

                helper.setText(R.id.goodsName, carItem.getGoodsName());
                helper.setText(R.id.tvCarttabSpace, carItem.getSpecInfo() + " ");

                helper.setBackgroundRes(R.id.carBg, R.color.white);

                // The span covers characters 0 to 3, which are the three-character label and its
                // colon, drawing them at 70% size. For a price of 25, only the label shrinks,
                // while the space and "￥25" keep full size.
                SpannableString str = new SpannableString("现金价: ￥" + carItem.getPrice());
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
                str.setSpan(sizeSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The same 70% span is applied to the first four characters of the points label,
                // leaving the points number at full size.
                SpannableString integralStr = new SpannableString("潮币价: " + carItem.getIntegral());
                RelativeSizeSpan sizeSpanIntegral = new RelativeSizeSpan(0.7f);
                integralStr.setSpan(sizeSpanIntegral, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.price, str);
                helper.setText(R.id.integral, integralStr);
                helper.setText(R.id.integral2, "" + carItem.getIntegral());

                TextView textView = (TextView) helper.getView(R.id.marketPrice);
                textView.setText("￥" + carItem.getIntegral());
                // setFlags replaces the whole flag set of the paint with the strike-through flag
                // alone.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线


                // Taps on the checkbox, the plus and minus buttons, the spec label and the image
                // are delivered to the adapter's item-child click listener, which tells them apart
                // by view id.
                helper.addOnClickListener(R.id.chooseImage)
                        .addOnClickListener(R.id.addCar)
                        .addOnClickListener(R.id.subCar)
                        .addOnClickListener(R.id.tvCarttabSpace)
                        .addOnClickListener(R.id.carImages);

                //选择框
                if (carItem.getCheckedState() == 1) {
                    // Only a checked state of 1 shows the ticked icon; any other value shows the
                    // empty box.
                    chooseImage.setImageResource(R.drawable.icon_check);
                } else {
                    chooseImage.setImageResource(R.drawable.icon_uncheck);
                }

                helper.setText(R.id.count, "" + carItem.getCount());
                // The quantity stepper and the spec label are shown only for valid goods, so an
                // invalid line offers no count or spec change from this row.
                if (carItem.getEffectiveState() == 1) {
                    helper.setVisible(R.id.showAddorSub, true);
                    helper.setVisible(R.id.tvCarttabSpace, true);
                } else {
                    helper.setVisible(R.id.tvCarttabSpace, false);
                    helper.setVisible(R.id.showAddorSub, false);
                }
                helper.addOnClickListener(R.id.goodsName);
                break;
            case TYPE_LEVEL_1:
                // Header row: it puts the invalid-goods count into its label and registers
                // moveCollect and moveDelect as child clicks. For a count of 3, the label reads
                // with 3 between its two fixed parts.
                CarTitle level1 = (CarTitle) item;
                helper.setText(R.id.bogoodsnumber, "失效宝贝" + level1.getNoGoodsNum() + "件");
                helper.addOnClickListener(R.id.moveCollect)
                        .addOnClickListener(R.id.moveDelect);
                TextView textViewL = (TextView) helper.getView(R.id.goodsName);
                break;
            default:
                break;
        }
    }

}
