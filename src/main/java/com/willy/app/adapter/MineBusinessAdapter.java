/*
 * Binds one merchant row in a user's merchant list. It loads the head image, shows the shop name
 * and the contact's name and mobile, and then uses the review status together with the edit flag
 * to set a status label and an action button. Taps on the action button go to the adapter's
 * child-click listener.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Business;

import java.util.List;

public class MineBusinessAdapter extends BaseQuickAdapter<Business,BaseViewHolder>{

    private ImageView mIvSelector;
    private ImageView mIvIcon;
    private TextView mTvState;
    private TextView mTvEdit;
    private Activity mActivity;

    public MineBusinessAdapter(int layoutResId, List<Business> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Business bean) {
        mIvSelector = helper.getView(R.id.iv_item_minebusiness_selector);
        mIvIcon = helper.getView(R.id.iv_item_minebusiness_icon);
        // Glide is tied to the activity, so the load stops with that activity's lifecycle.
        Glide.with(mActivity).load(bean.getHeadimg()).
                into(mIvIcon);
        helper.setText(R.id.tv_item_minebusiness_shopName, bean.getTrueName()).
                setText(R.id.tv_item_minebusiness_shoper, bean.getReal_name() + "\n" + bean.getMobile()).
                addOnClickListener(R.id.tv_item_minebusiness_edit);

        mTvState = helper.getView(R.id.tv_item_minebusiness_state);
        mTvEdit = helper.getView(R.id.tv_item_minebusiness_edit);
        // Only statuses 0 to 3 are handled. Any other value leaves the label and button as they
        // were when this recycled view was last bound.
        switch (bean.getStatus()){
            case 0:
                mTvState.setText("审核中");
                // Under review: the button always reads edit, and it is shown only when editing is
                // allowed.
                mTvEdit.setText("修改");
                if(bean.isEdit()){
                    mTvEdit.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE keeps the button's space, so the row layout does not shift between
                    // states.
                    mTvEdit.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                mTvState.setText("审核通过");
                if(bean.isEdit()){
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTvEdit.setText("修改");
                }else {
                    mTvEdit.setVisibility(View.INVISIBLE);
                }
                break;
            // Rejected: this is the only status where the button stays visible when editing is not
            // allowed, and then it reads view reason instead of edit.
            case 2:
                mTvState.setText("审核未通过");
                if(bean.isEdit()){
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTvEdit.setText("修改");
                }else {
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTvEdit.setText("查看原因");
                }

                break;
            case 3:
                // Incomplete: behaves like approved, with the button shown only when editing is
                // allowed.
                mTvState.setText("未完善");
                if(bean.isEdit()){
                    mTvEdit.setVisibility(View.VISIBLE);
                    mTvEdit.setText("修改");
                }else {
                    mTvEdit.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
