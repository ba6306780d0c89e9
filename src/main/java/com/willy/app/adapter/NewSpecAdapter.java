/*
 * Shows selectable spec values as text chips. Each row shows the value, registers the chip as a
 * child click, and styles it from the item's check flag, using the context given at construction
 * to look up colours.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.NewSpec;

import java.util.List;

public class NewSpecAdapter extends BaseQuickAdapter<NewSpec, BaseViewHolder> {

    private Context mContext;
    public NewSpecAdapter(int layoutResId, @Nullable List<NewSpec> data,Context context) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSpec item) {

        helper.setText(R.id.specName,item.getValue());
        helper.addOnClickListener(R.id.specName);
        TextView textView=helper.getView(R.id.specName);
        // A check flag of 1 gets black text on shape_spec_bg_no, and every other value gets black3
        // text on shape_spec_bg_press. Each branch sets both properties, so recycled chips always
        // take the current item's state.
        if (item.getCheckNow()==1) {
            //已经选择
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.shape_spec_bg_no);
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black3));
            textView.setBackgroundResource(R.drawable.shape_spec_bg_press);
        }
    }
}
