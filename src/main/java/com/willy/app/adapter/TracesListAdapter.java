/*
 * Binds logistics trace entries into a vertical timeline in which each TracesItem shows its
 * station text, an indicator and its time split into month-day and hour-minute. Only view type 0
 * has a layout, and convert only handles that type. The action code picks the indicator: a small
 * dot, a stage icon for delivery, collection or confirmation, or for codes 200 and 500 a receive
 * icon with the top connector and time hidden. The item's isNow flag highlights the current step,
 * while the receive icon is highlighted by the state string passed to the constructor.
 */
package com.willy.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.newmodel.TracesItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 物流信息列表Adapter.
 */
public class TracesListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Only type 0 is registered with a layout in the constructor; types 1 and 2 have none.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    public final int TYPE_LEVEL_2 = 2;

    /**
     * Overall shipment state; only the value "200" turns the receive icon to its selected form.
     */
    private String state;
    private String  nowstate;

    public TracesListAdapter(List<MultiItemEntity> data, String state, String nowstate) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_mtracesitems);
        this.state = state;
        this.nowstate = nowstate;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {

        // Views are looked up before the switch, so every row's layout must contain all of them.
        ImageView indicator = helper.getView(R.id.indicator);

        ImageView indicator2 = helper.getView(R.id.indicator2);

        LinearLayout timeLy = helper.getView(R.id.timeLy);
        View topView = helper.getView(R.id.topView);

        TextView mD = helper.getView(R.id.mD);

        TextView hS = helper.getView(R.id.hS);

        switch (bean.getItemType()) {
            case TYPE_LEVEL_0:
                TracesItem item = (TracesItem) bean;
                helper.setText(R.id.acceptStation, item.getAcceptStation());
                // Codes 0, 2, 201 and 211 show the plain dot, highlighted only when the item is
                // the current step.
                if (item.getAction().equals("0") || item.getAction().equals("2")||item.getAction().equals("201")||item.getAction().equals("211") ) {
                    indicator.setVisibility(View.VISIBLE);
                    indicator2.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                    timeLy.setVisibility(View.VISIBLE);
                    indicator.setImageResource(item.getIsNow() == 1 ?R.drawable.shape_5_af : R.drawable.shape_5_cccccc);
                }

                // These codes swap the dot for a stage icon; every other code, including those
                // above, falls to the else branch and ends with the dot.
                if (item.getAction().equals("202")||item.getAction().equals("1")||item.getAction().equals("3")||item.getAction().equals("301")||item.getAction().equals("302")||item.getAction().equals("304")||item.getAction().equals("311")) {

                    indicator.setVisibility(View.GONE);
                    indicator2.setVisibility(View.VISIBLE);

                    topView.setVisibility(View.VISIBLE);
                    timeLy.setVisibility(View.VISIBLE);
                    indicator.setImageResource(item.getIsNow() == 1 ?R.drawable.shape_5_af : R.drawable.shape_5_cccccc);


                    // Picks the stage icon: 202 delivery, 1 collection, and 3, 301, 302, 304 and
                    // 311 confirmation.
                    switch (item.getAction()){
                        case "202":
                            indicator2.setImageResource( item.getIsNow() == 1 ? R.drawable.logistics_icon_delivery_selected : R.drawable.logistics_icon_delivery_default);
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            indicator2.setImageResource(item.getIsNow() == 1 ? R.drawable.logistics_icon_collect_selected : R.drawable.logistics_icon_collect_default);
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                        case "301":
                        case "302":
                        case "311":
                        case "304":
                            // The confirmation icon has a single form and ignores the current-step
                            // flag.
                            indicator2.setImageResource(R.drawable.logistics_icon_affirm);
                            topView.setVisibility(View.VISIBLE);
                            timeLy.setVisibility(View.VISIBLE);
                            break;
                    }
                }else{
                    indicator.setVisibility(View.VISIBLE);
                    indicator2.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                    timeLy.setVisibility(View.VISIBLE);
                    indicator.setImageResource(item.getIsNow() == 1 ?R.drawable.shape_5_af : R.drawable.shape_5_cccccc);

                }

                // Codes 200 and 500 reach the else branch above first, so this block runs after it
                // and replaces the dot with the receive icon; the connector and time become
                // INVISIBLE, keeping their space.
                if(item.getAction().equals("200")||item.getAction().equals("500")){
                    // Highlight here depends on the adapter's state, not the item's isNow flag.
                    indicator2.setImageResource(state.equals("200")? R.drawable.logistics_icon_receive_selected : R.drawable.logistics_icon_receive_default);
                    topView.setVisibility(View.INVISIBLE);
                    timeLy.setVisibility(View.INVISIBLE);
                    indicator.setVisibility(View.GONE);
                    indicator2.setVisibility(View.VISIBLE);
                }

                // A time that cannot be parsed leaves both time views with their earlier text.
                try {
                    if (item.getAcceptTime() != null) {
                        mD.setText(StringToDate(item.getAcceptTime(), "MM-dd"));
                        hS.setText(StringToDate(item.getAcceptTime(), "HH:mm"));
                    }
                } catch (ParseException e) {
                }
                break;
        }

    }

    /**
     * Parses the time as "yyyy-MM-dd HH:mm:ss" and reformats it with the pattern t, e.g. a time
     * part of 14:05:09 with "HH:mm" gives "14:05"; throws ParseException when the start of the
     * string does not match.
     */
    private String StringToDate(String time, String t) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = format.parse(time);
        SimpleDateFormat format1 = new SimpleDateFormat(t);// 注意月份是MM
        String s = format1.format(date);
        return s;
    }
}
