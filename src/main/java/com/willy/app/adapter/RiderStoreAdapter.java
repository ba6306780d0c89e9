/*
 * Binds RiderStore items to rows with the store's name and a check icon. A store already tied to a
 * rider other than the one passed to the constructor has its name grayed. Clicks on the row
 * container go to the adapter's child click listener.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.RiderStore;

import java.util.List;

public class RiderStoreAdapter extends BaseQuickAdapter<RiderStore, BaseViewHolder> {
    private Context mContext;
    /**
     * Rider being compared against; it must be non-null whenever any item has a rider id, since
     * equals is called on it.
     */
    private String  mriderId;

    public RiderStoreAdapter(int layoutResId, List<RiderStore> data, Context context, String riderId) {
        super(layoutResId, data);
        mContext = context;
        mriderId = riderId;
    }


    @Override
    protected void convert(BaseViewHolder helper, RiderStore item) {
        helper.setText(R.id.riderstotre_tv, item.getTrueName());
        ImageView imageView = helper.getView(R.id.riderstotre_image);
        LinearLayout riderstotre_ly = helper.getView(R.id.riderstotre_ly);
        TextView textView = helper.getView(R.id.riderstotre_tv);
        // A store with no rider id, or with this rider's id, shows in the normal dark color; one
        // bound to another rider shows in light gray.
        if (item.getRiderId() != null) {
            if (!mriderId.equals(item.getRiderId())) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_c0c0c0));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.black3));
            }
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black3));
        }
        // The check icon follows each item's choose flag on every bind.
        if (item.isIschoose()) {
            imageView.setImageResource(R.drawable.icon_check);
        } else {
            imageView.setImageResource(R.drawable.icon_uncheck);
        }
        helper.addOnClickListener(R.id.riderstotre_ly);
    }
}
