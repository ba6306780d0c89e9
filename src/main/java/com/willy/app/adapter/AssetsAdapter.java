/*
 * Lists point-account records: each row shows the record's remark, its time, and the points amount
 * with a sign. Type 1 records are drawn in one color with a "-" in front, and all other types are
 * drawn in black with a "+".
 */
package com.willy.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Asset;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AssetsAdapter extends BaseQuickAdapter<Asset, BaseViewHolder> {

    private StringBuffer mBuffer;
    private SimpleDateFormat mSimpleDateFormat;
    private TextView mTvNumber;

    public AssetsAdapter(int layoutResId, List<Asset> data) {
        super(layoutResId, data);
        mBuffer = new StringBuffer();
        // Turns the epoch-millisecond `addTime` into a full date and time, down to the second.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, Asset item) {
        helper.setText(R.id.tv_item_assets_title, item.getRemark())
                .setText(R.id.tv_item_assets_time, mSimpleDateFormat.format(new Date(item.getAddTime())));
        mTvNumber = helper.getView(R.id.tv_item_assets_number);
        // Only type 1 gets the first color; every other type value falls through to black.
        mTvNumber.setTextColor(item.getType() == 1 ? 0xFFF5273B : 0xFF000000);
        // The shared buffer must be emptied before use, or the new amount would be appended after
        // the previous row's text.
        if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
        }
        // For example, an integral of 50 shows as "-50" for type 1 and "+50" for any other type.
        mTvNumber.setText(item.getType() == 1 ? mBuffer.append("-").append(item.getIntegral()).toString() : mBuffer.append("+").append(item.getIntegral()).toString());
    }
}
