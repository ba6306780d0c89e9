/*
 * Binds one category type label by setting its text and its selected state from the item.
 */
package com.willy.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.CouponType;

import java.util.List;

public class MallTabTypeAdapter extends BaseQuickAdapter<CouponType,BaseViewHolder> {

    /**
     * Only the most recently bound label is held here; it is overwritten on every bind.
     */
    private TextView mTvType;

    public MallTabTypeAdapter(int layoutResId, List<CouponType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponType bean) {
        mTvType = helper.getView(R.id.tv_item_malltab_type);
        mTvType.setText(bean.getClassName());
        // The selected state is the only styling set here, so any look change on selection comes
        // from the layout's resources.
        mTvType.setSelected(bean.isSelector());
    }
}
