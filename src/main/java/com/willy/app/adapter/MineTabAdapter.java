/*
 * Binds one entry on the user-menu page: an icon, a description, and an unread badge with a count
 * that is shown only when the item is marked unread.
 */
package com.willy.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.MineTab;

import java.util.List;

public class MineTabAdapter extends BaseQuickAdapter<MineTab,BaseViewHolder> {

    private TextView mTvRed;

    public MineTabAdapter(int layoutResId, List<MineTab> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTab bean) {
        helper.setImageResource(R.id.iv_item_minetab_icon, bean.getIconId()).
                setText(R.id.tv_item_minetab_desc, bean.getDesc());
        mTvRed = helper.getView(R.id.tv_item_minetab_unread);
        if (bean.isUnread()){
            mTvRed.setVisibility(View.VISIBLE);
            // The count is shown as is; zero is displayed if the unread flag is set with a zero
            // count.
            mTvRed.setText(String.valueOf(bean.getUnreadCount()));
        } else {
            // GONE removes the badge's space, unlike INVISIBLE, so entries without unread items
            // lay out without a gap.
            mTvRed.setVisibility(View.GONE);
        }
    }
}
