/*
 * Shows a news feed with a header row of type 0 and article rows of type 1, whose layout id the
 * caller supplies. Binding the header fills in no data. It only stores the header's list, two tab
 * text views and a container in fields, which the hosting screen reads through getters and fills
 * itself. Those getters return null until a header row has been bound, and after that they return
 * the views of the header bound most recently. Article rows build an image URL under news_info/,
 * load it with rounded corners, and set the title, source and three counters.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.News;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewsAdapter extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {
    private LinearLayout yesOrnoShow;

    public LinearLayout getYesOrnoShow() {
        return yesOrnoShow;
    }

    public RecyclerView getHeadderList() {
        return headderList;
    }

    private RecyclerView headderList;
    /**
     * These constants are final and set from literals, so the switch in convert can use them as
     * case labels.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;

    public int getTYPE_LEVEL_0() {
        return TYPE_LEVEL_0;
    }

    private Context mContext;
    private StringBuffer mBuffer;
    private ImageView mIvImage;
    private RequestOptions mOptions;

    public NewsAdapter(int layoutResId, List<News> data, Context context) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_new_header);
        addItemType(TYPE_LEVEL_1, layoutResId);
        mContext = context;
        mBuffer = new StringBuffer();
        mOptions = (RequestOptions) RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    private TextView mytap;
    private TextView mytap2;

    public TextView getMytap() {
        return mytap;
    }

    public TextView getMytap2() {
        return mytap2;
    }

    @Override
    protected void convert(BaseViewHolder helper, News bean) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:


                // The buffer is shared across rows and must be emptied, or this URL would be
                // appended after the one before it.
                if (mBuffer.length() > 0) {
                    mBuffer.delete(0, mBuffer.length());
                }
                mBuffer.append("http://image.storefront.example/consumer/").append("news_info/").append(bean.getTitleImage());
                mIvImage = helper.getView(R.id.iv_item_news_icon);
                Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(mIvImage);
                helper.setText(R.id.tv_item_news_title, bean.getTitle())
                        .setText(R.id.tv_item_news_from, bean.getNewsFrom());
                // Joining with "" picks the CharSequence overload of setText, so a numeric count
                // is not taken as a string resource id.
                helper.setText(R.id.readingNumber, "" + bean.getReadingNumber());
                helper.setText(R.id.likeNumber, "" + bean.getLikeNumber());
                helper.setText(R.id.forwardingNumber, "" + bean.getForwardingNumber());
                break;
            case TYPE_LEVEL_0:
                // No data is set here. The header views are only captured so that the getters can
                // hand them to the caller.
                headderList = helper.getView(R.id.headderList);
                mytap = helper.getView(R.id.mytap);
                mytap2 = helper.getView(R.id.mytap2);
                yesOrnoShow = helper.getView(R.id.yesOrnoShow);
                break;

        }

    }
}
