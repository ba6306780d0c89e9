/*
 * Binds a list of floor titles, each showing a name and a description in one of two positions. The
 * next-status flag picks which description view and which matching marker view are visible. The
 * choose flag switches the title between bold and normal, and the description between a
 * highlighted style and a plain style. Each branch sets every affected property, so recycled rows
 * always match their item.
 */
package com.willy.app.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.newmodel.NewClass;

import java.util.List;

public class NewClasscAdapter extends BaseQuickAdapter<NewClass, BaseViewHolder> {


    public NewClasscAdapter(int layoutResId, @Nullable List<NewClass> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClass item) {

        helper.setText(R.id.titleName, item.getFloorName());
        helper.setText(R.id.titleContent, item.getDescription());
        // Both description views get the same text; only visibility decides which one appears.
        helper.setText(R.id.titleContent2, item.getDescription());


        TextView textviewV = (TextView) helper.getView(R.id.titleContent);
        TextView textviewV2 = (TextView) helper.getView(R.id.titleContent2);

        TextView titleName = (TextView) helper.getView(R.id.titleName);


        // A next status of 1 shows the second description view and v2, while any other value shows
        // the first view and v1. INVISIBLE keeps the hidden views' space.
        if (item.getNextStaus() == 1) {
            textviewV.setVisibility(View.INVISIBLE);
            textviewV2.setVisibility(View.VISIBLE);
            helper.getView(R.id.v1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.v2).setVisibility(View.VISIBLE);

        } else {
            textviewV.setVisibility(View.VISIBLE);
            textviewV2.setVisibility(View.INVISIBLE);
            helper.getView(R.id.v1).setVisibility(View.VISIBLE);
            helper.getView(R.id.v2).setVisibility(View.INVISIBLE);
        }


        //是否选中
        if (item.getChoose() == 1) {

            // Chosen: the title is drawn with fake bold, and both descriptions use white text on
            // the chosen background.
            titleName.setTextColor(Color.parseColor("#333333"));
            TextPaint tp2 = titleName.getPaint();
            // Fake bold is set on the view's paint and stays there across binds, which is why the
            // other branch turns it off explicitly.
            tp2.setFakeBoldText(true);

            textviewV.setBackgroundResource(R.drawable.shape_choosebg);
            textviewV.setTextColor(Color.parseColor("#FFFFFF"));

            textviewV2.setBackgroundResource(R.drawable.shape_choosebg);
            textviewV2.setTextColor(Color.parseColor("#FFFFFF"));


        } else {
            // Not chosen: the title keeps the same colour with bold removed, and both descriptions
            // use grey text on the plain background.
            titleName.setTextColor(Color.parseColor("#333333"));
            TextPaint tp2 = titleName.getPaint();
            tp2.setFakeBoldText(false);

            textviewV.setBackgroundResource(R.drawable.shape_shape_nonal);
            textviewV.setTextColor(Color.parseColor("#999999"));

            textviewV2.setBackgroundResource(R.drawable.shape_shape_nonal);
            textviewV2.setTextColor(Color.parseColor("#999999"));
        }


    }
}
