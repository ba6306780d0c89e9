/*
 * Binds one icon-and-caption entry of a top menu. The icon URL is built under the "icon/" path,
 * and the caption is taken from the guide's floor name. The URL is stored in a view tag before the
 * bitmap request starts. When a bitmap arrives for a view that has since been rebound to another
 * URL, it is dropped. A bitmap that matches the tag is shown at a fixed 129 by 129 px.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Guide;

import java.util.List;

public class MainTopAdapter extends BaseQuickAdapter<Guide, BaseViewHolder> {

    private StringBuffer sb;

    public MainTopAdapter(int layoutResId, List<Guide> data, Context context) {
        super(layoutResId, data);
        // Assigns the context field inherited from BaseQuickAdapter, which convert then passes to
        // Glide.
        mContext = context;
        sb = new StringBuffer();
    }

    @Override
    protected void convert(BaseViewHolder helper, Guide guide) {
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
        sb.append("http://image.shop.example/consumer/").append("icon/").append(guide.getImgName());
        final ImageView mIvIcon = helper.getView(R.id.iv_item_main_top_icon);

        // The height is pinned to the view's current measured height. Before the first layout that
        // value is 0, until the bitmap callback sets a size.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
        para.height = mIvIcon.getHeight();
        mIvIcon.setLayoutParams(para);
        TextView tv_item_main_top_desc = helper.getView(R.id.tv_item_main_top_desc);
        tv_item_main_top_desc.setText(guide.getFloorName());

        final String url = sb.toString();
        // The tag is what lets the callback detect a recycled view, so it must be set before the
        // load is started.
        mIvIcon.setTag(R.id.iv_item_main_top_icon, url);
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // For example, if this view was rebound from icon A to icon B and A's
                        // bitmap finishes last, the tag holds B's URL and A's bitmap is ignored.
                        if (!url.equals(mIvIcon.getTag(R.id.iv_item_main_top_icon))) {
                            return;
                        }
                        int realWidth = resource.getWidth();
                        int realHeight = resource.getHeight();
                        Log.d(TAG, "网络图片--->宽:" + realWidth + " 高:" + realHeight);
                        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
                        // The bitmap's own dimensions are only logged; the view always gets the
                        // fixed 129 px square.
                        para.height = 129;
                        para.width = 129;
                        mIvIcon.setLayoutParams(para);
                        mIvIcon.setImageBitmap(resource);

                    }
                });

    }
}
