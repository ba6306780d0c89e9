/*
 * Binds each PurClassModel to one category chip. It writes the class name and switches the chip
 * between a highlighted style and a plain style according to the model's chosen flag.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.PurClassModel;
import com.willy.app.util.StringUtil;
import com.willy.app.view.NoPaddingTextView;

import java.util.List;

/**
 * The host changes selection by setting the chosen flag on the models and rebinding; nothing in
 * this adapter changes the flag itself.
 */
public class MoreClassifyAdapter extends BaseQuickAdapter<PurClassModel, BaseViewHolder> {
    private Context mContext;

    public MoreClassifyAdapter(int layoutResId, List<PurClassModel> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PurClassModel bean) {
        NoPaddingTextView tv_classify_name = helper.getView(R.id.tv_classify_name);
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        tv_classify_name.setText(StringUtil.otherToString(bean.getClassName()));
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // selected look of an earlier item.
        if (bean.isChoose()){
            tv_classify_name.setTextColor(Color.parseColor("#FFF100"));
            rl_bg.setBackgroundResource(R.drawable.shape_main_5);
        }else{
            tv_classify_name.setTextColor(Color.parseColor("#333333"));
            rl_bg.setBackgroundResource(R.drawable.shape_eeeeee_5);
        }
    }
}
