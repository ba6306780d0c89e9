/*
 * Stand-in for FlycoDialog's com.flyco.dialog.widget.ActionSheetDialog, written from this app's
 * calls (not the library's source): a sheet at the bottom of the screen with a title, the items
 * and a cancel row; tapping an item reports it to the OnOperItemClickL (the caller dismisses).
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * This extends BaseDialog directly, while the library's sheet builds on BottomBaseDialog. That is
 * why the full width is set in the constructor and the bottom gravity in setUiBeforShow.
 */
public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final String[] mItems;
    private String mTitle = "提示";
    private TextView mTvTitle;
    private OnOperItemClickL mOnOperItemClickL;

    /** animateView is the view the library would animate behind the sheet; it is not used. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
        widthScale(1f);
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        int rowHeight = dp(48);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F0F0F0"));

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setBackgroundColor(Color.WHITE);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));

        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(Color.parseColor("#303030"));
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.parseColor("#303030"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
