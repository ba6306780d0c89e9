/*
 * Binds one referral record: a masked phone number, the buy status text, and, only when the buy
 * state is "1", the reward amount and the purchase date. The row background alternates by
 * position. A single StringBuffer is reused first for the phone and then for the reward text.
 */
package com.willy.app.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.common.MyApplication;
import com.willy.app.entity.RecommendInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineShareAdapter extends BaseQuickAdapter<RecommendInfo,BaseViewHolder>{


    private String mBuyState;
    private StringBuffer mBuffer;
    private LinearLayout mView;
    private SimpleDateFormat mSimpleDateFormat;

    public MineShareAdapter(int layoutResId, List<RecommendInfo> data) {
        super(layoutResId, data);
        mBuffer = new StringBuffer();
        // Uses the default locale and time zone. Each bind formats with it on the calling thread.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendInfo bean) {
        if (mBuffer.length() > 0){
            mBuffer.delete(0, mBuffer.length());
        }
        // Keeps the first 3 characters and everything from index 7, with four stars in between:
        // "12345678901" becomes "123****8901". Any phone shorter than 7 characters makes substring
        // throw.
        mBuffer.append(bean.getPassiveIphone().substring(0, 3)).
                append("****").
                append(bean.getPassiveIphone().substring(7, bean.getPassiveIphone().length()));
        helper.setText(R.id.tv_item_mine_share_phone, mBuffer.toString()).
                setText(R.id.tv_item_mine_share_status, bean.getBuyStateValue());

        mBuyState = bean.getBuyState();
        if(mBuyState.equals("1")){
            // The buffer still holds the masked phone, which has already been set on the view, so
            // it is cleared before the reward text is built.
            mBuffer.delete(0, mBuffer.length());
            mBuffer.append(bean.getRecommUserIntegral()).append("潮币");
        }
        // Any state other than "1" shows the same placeholder in both the prize and time fields,
        // and the buffer contents are not used.
        helper.setText(R.id.tv_item_mine_share_prize, mBuyState.equals("1")
                ? mBuffer.toString() : "暂无").
                setText(R.id.tv_item_mine_share_time, mBuyState.equals("1")
                        ? mSimpleDateFormat.format(new Date(bean.getBuyTime())) : "暂无");
        mView = helper.getView(R.id.ll_item_mine_share);
        // Even positions get the first shade and odd positions the second, giving stripes that
        // follow adapter position.
        if(helper.getAdapterPosition() % 2 == 0){
            mView.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.share1));
        }else {
            mView.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.share2));
        }
    }
}
