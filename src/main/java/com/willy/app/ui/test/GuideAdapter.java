/*
 * Binds a list of Guide entries into fixed-width icon cells. onCreateViewHolder sizes each
 * inflated cell from ScreenUtils' screen width, and onBindViewHolder loads the icon by image name
 * with Glide and sets the floor name. A tap builds a JumpActivityByTypeId, passing the hosting
 * fragment as its location listener when it implements OnStartLocation. The stored longitude and
 * latitude are read through readCoordinate at tap time, not at bind time, so a fix saved after
 * binding is still used.
 */
package com.willy.app.ui.test;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.willy.app.R;
import com.willy.app.entity.Guide;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.utils.JumpActivityByTypeId;
import com.willy.app.utils.OnStartLocation;

import java.util.ArrayList;

/**
 * Guide icons for the sideways strip of the home page when there are more than ten: each cell is a
 * fifth of the screen wide and shows the icon and floor name. A tap goes through the common router
 * with the guide's jump type and url.
 */
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideHolder> {

    private Context mContext;
    private ArrayList<Guide> mGuides;
    private Fragment mFragment;
    /**
     * One set of Glide options for every row, built once; the default picture shows while loading
     * and when loading fails.
     */
    private RequestOptions mOptions;

    public GuideAdapter(Context context, ArrayList<Guide> guides, Fragment fragment) {
        mContext = context;
        mGuides = guides;
        mFragment = fragment;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_icon, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division: a 1080-pixel screen gives 216-pixel cells, so five fill the width and
        // the rest scroll; 1083 pixels also gives 216, leaving 3 unused.
        params.width = ScreenUtils.getScreenWidth(mContext) / 5;
        view.setLayoutParams(params);
        return new GuideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        // The listener set below captures this guide, and rebinding a recycled holder replaces it,
        // so a tap always acts on the guide bound last.
        final Guide guide = mGuides.get(position);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/icon/" + guide.getImgName())
                .apply(mOptions)
                .into(holder.mIvIcon);
        holder.mTvName.setText(guide.getFloorName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host fragment that doesn't implement OnStartLocation gives null, which the
                // router receives as is.
                OnStartLocation onStartLocation = mFragment instanceof OnStartLocation ? (OnStartLocation) mFragment : null;
                // Integer.valueOf throws NumberFormatException when the jump type is null or not a
                // decimal integer.
                new JumpActivityByTypeId(onStartLocation).go(Integer.valueOf(guide.getJumpType()),
                        readCoordinate("longitude"), readCoordinate("latitude"),
                        guide.getUrl(), null, null, mContext, guide.getFloorName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so a caller that changes it must notify this adapter.
        return mGuides.size();
    }

    /**
     * The last location fix the app stored, or 0 before there is one.
     */
    private double readCoordinate(String key) {
        // A null stored value or non-numeric text makes parseDouble throw, and either case lands
        // in the catch and gives 0.
        try {
            return Double.parseDouble(PreferencesUtil.getString(key, false));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Finds the icon and name views once per cell, so binding needn't search the view tree again.
     */
    static class GuideHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;

        GuideHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_item_guide_icon);
            mTvName = itemView.findViewById(R.id.tv_item_guide_name);
        }
    }
}
