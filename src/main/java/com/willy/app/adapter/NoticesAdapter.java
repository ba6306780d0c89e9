/*
 * Binds each NoticeInfo to one list row: its title, its body text from getMark, its class name,
 * the add time as a date, an image, and an unread marker. The image is loaded with Glide from a
 * fixed image host prefix followed by the item's image path.
 */
package com.willy.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.NoticeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticesAdapter extends BaseQuickAdapter<NoticeInfo, BaseViewHolder> {
    private SimpleDateFormat mSimpleDateFormat;
    private View mView;
    public NoticesAdapter(int layoutResId, List<NoticeInfo> data) {
        super(layoutResId, data);
         // One formatter is reused for every row. It reads getAddtime as epoch milliseconds in the
         // device time zone, so 0 shows as 1970-01-01 in UTC.
         mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }



    @Override
    protected void convert(BaseViewHolder helper, NoticeInfo bean) {
        helper.setText(R.id.tv_item_notice_title, bean.getTitle());
        mView = helper.getView(R.id.iv_item_notice_unRead);
        ImageView iv_notice_image = helper.getView(R.id.iv_notice_image);
        // Only an isRead value of exactly 1 hides the unread marker. Any other value, such as 0 or
        // 2, shows it.
        if(bean.getIsRead()==1){
            mView.setVisibility(View.GONE);
            helper.setText(R.id.tv_item_notice_time,mSimpleDateFormat.format(new Date(bean.getAddtime())));
        }else{
            mView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_notice_time, mSimpleDateFormat.format(new Date(bean.getAddtime())));
        }
        helper.setText(R.id.tv_content, bean.getMark());
        helper.setText(R.id.tv_platform, bean.getClassName());
        Glide.with(mContext).load("http://image.shop.example/consumer/"+bean.getImageUrl())
                .into(iv_notice_image);

    }


}
