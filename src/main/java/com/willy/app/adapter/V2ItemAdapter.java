package com.willy.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.V2Item;

import java.util.List;

/**
 * The goods a voucher applies to, in a sideways strip under the voucher; a tap opens the goods.
 */
public class V2ItemAdapter extends BaseQuickAdapter<V2Item, BaseViewHolder> {

    public V2ItemAdapter(int layoutResId, List<V2Item> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, V2Item item) {
        ImageView pic = helper.getView(R.id.iv_item_v1_pic);
        pic.setImageResource(R.drawable.adapters_pic_default);
    }
}
