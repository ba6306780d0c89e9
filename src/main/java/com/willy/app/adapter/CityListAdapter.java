package com.willy.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.entity.City;
import com.willy.app.entity.MessageEvent;
import com.willy.app.ui.test.DensityUtils;
import com.willy.app.util.EventBusUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The lettered city list. The entry keyed "0" is the located-city row, the entry keyed "1" the
 * hot-city grid, and every other entry a city under a letter header shown where its key starts.
 */
public class CityListAdapter extends BaseAdapter {

    /**
     * The three type values run from 0 to 2 because ListView requires getItemViewType to return a
     * value below getViewTypeCount, which is 3.
     */
    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;
    /**
     * Cells per hot-city row; the same value sets how many blank cells pad the last row.
     */
    private static final int HOT_COLUMNS = 3;

    private Activity mActivity;
    private List<City> mTotalCityList;
    private List<City> mHotCityList;
    private String mLocationCity;
    /**
     * True once a location result has named a city, so tapping the row picks that city.
     */
    private boolean mLocated = false;
    /**
     * Set by setLocationError and cleared by setlocationCity. While it is true, the location row
     * shows the no-location view instead of the city name.
     */
    private boolean mLocationError = false;
    /**
     * First position of each letter, keyed as the letter bar shows it ("定位", "热门", "A" ...).
     */
    private HashMap<String, Integer> mAlphaIndexer = new HashMap<>();

    private OnClickLocationListener mOnClickLocationListener;
    private OnHotClickLocationListener mOnHotClickLocationListener;

    public CityListAdapter(Activity activity, List<City> totalCityList, List<City> hotCityList, String locationCity) {
        mActivity = activity;
        mTotalCityList = totalCityList;
        mHotCityList = hotCityList;
        mLocationCity = locationCity;
        // Records only the first position of each run of equal labels. Keys "0", "1", "A", "A",
        // "B" give 定位→0, 热门→1, A→2, B→4. A later run of an already seen label replaces the stored
        // position.
        for (int i = 0; i < mTotalCityList.size(); i++) {
            String alpha = getAlpha(mTotalCityList.get(i).getKey());
            String previous = i > 0 ? getAlpha(mTotalCityList.get(i - 1).getKey()) : "";
            if (!alpha.equals(previous)) {
                mAlphaIndexer.put(alpha, i);
            }
        }
    }

    /**
     * Hands out the map itself rather than a copy, so callers see the adapter's own index.
     */
    public HashMap getalphaIndexer() {
        return mAlphaIndexer;
    }

    /**
     * Marks the location as found, clears any error and rebinds, so the location row shows the
     * city and a tap on it can choose it.
     */
    public void setlocationCity(String city) {
        mLocationCity = city;
        mLocated = true;
        mLocationError = false;
        notifyDataSetChanged();
    }

    /**
     * Clears the located flag so the name can no longer be chosen, then rebinds to show the
     * no-location view.
     */
    public void setLocationError() {
        mLocated = false;
        mLocationError = true;
        notifyDataSetChanged();
    }

    public void setOnClickLocationListener(OnClickLocationListener onClickLocationListener) {
        mOnClickLocationListener = onClickLocationListener;
    }

    public void setOnHotClickLocationListener(OnHotClickLocationListener onHotClickLocationListener) {
        mOnHotClickLocationListener = onHotClickLocationListener;
    }

    /**
     * The count includes the location and hot entries, because each of them is a row of its own.
     */
    @Override
    public int getCount() {
        return mTotalCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTotalCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        String key = mTotalCityList.get(position).getKey();
        if ("0".equals(key)) {
            return TYPE_LOCATION;
        } else if ("1".equals(key)) {
            return TYPE_HOT;
        }
        return TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Dispatch goes through getItemViewType, so ListView only hands back a convertView built
        // for the same type, and the matching builder can reuse it.
        switch (getItemViewType(position)) {
            case TYPE_LOCATION:
                return getLocationView(convertView, parent);
            case TYPE_HOT:
                return getHotView(convertView, parent);
            default:
                return getCityView(position, convertView, parent);
        }
    }

    private View getLocationView(View convertView, ViewGroup parent) {
        // Listeners are set again on every bind. They read mLocated and mLocationCity when tapped,
        // not when bound, so a later setlocationCity takes effect without a new listener.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_city_location, parent, false);
        final LinearLayout noLocation = view.findViewById(R.id.ll_item_city_no_location);
        final TextView cityName = view.findViewById(R.id.tv_item_city_location);
        noLocation.setVisibility(mLocationError ? View.VISIBLE : View.GONE);
        cityName.setVisibility(mLocationError ? View.GONE : View.VISIBLE);
        cityName.setText(mLocationCity);
        noLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the screen registers a listener. Both views are handed
                // over so the listener can change them.
                if (mOnClickLocationListener != null) {
                    mOnClickLocationListener.onClickLocation(noLocation, cityName);
                }
            }
        });
        cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a located city can be chosen; the placeholder labels are not cities.
                if (mLocated) {
                    // A sticky post is kept by the event bus, so a subscriber that registers after
                    // this activity finishes still receives the chosen city.
                    EventBusUtil.postSticky(new MessageEvent<String>(1123123, mLocationCity));
                    mActivity.finish();
                }
            }
        });
        return view;
    }

    /**
     * The hot cities as rows of three equal cells; a tap reports the city's index in the hot list.
     */
    private View getHotView(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_city_hot, parent, false);
        LinearLayout container = view.findViewById(R.id.ll_item_city_hot);
        // A reused view still holds the cells of its earlier bind, so they are dropped before the
        // grid is built again.
        container.removeAllViews();
        int margin = DensityUtils.dip2px(mActivity, 5);
        LinearLayout row = null;
        for (int i = 0; i < mHotCityList.size(); i++) {
            // A new row starts at every third index: with seven hot cities, rows begin at 0, 3 and
            // 6.
            if (i % HOT_COLUMNS == 0) {
                row = new LinearLayout(mActivity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView cell = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_city_hot_name, row, false);
            cell.setText(mHotCityList.get(i).getName());
            // The loop variable keeps changing, so each listener captures its own final copy of
            // the index.
            final int index = i;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHotClickLocationListener != null) {
                        mOnHotClickLocationListener.onHotClickLocation(index);
                    }
                }
            });
            // Zero width with weight 1 splits the row's width equally among its cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(mActivity, 34), 1);
            params.setMargins(margin, margin, margin, margin);
            row.addView(cell, params);
        }
        // Empty cells keep the last row's cells the same width as the others.
        if (row != null) {
            // row is null only when the hot list is empty. Otherwise the padding starts at the
            // remainder and counts up to three: seven cities leave 1, so two blanks are added. A
            // multiple of three leaves 0, and the i != 0 test adds none.
            for (int i = mHotCityList.size() % HOT_COLUMNS; i != 0 && i < HOT_COLUMNS; i++) {
                View blank = new View(mActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(mActivity, 34), 1);
                params.setMargins(margin, margin, margin, margin);
                row.addView(blank, params);
            }
        }
        return view;
    }

    private View getCityView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_city_list, parent, false);
        TextView alpha = view.findViewById(R.id.tv_item_city_alpha);
        TextView name = view.findViewById(R.id.tv_item_city_name);
        City city = mTotalCityList.get(position);
        String key = getAlpha(city.getKey());
        // The letter shows only on the first city of a run, matching the positions the constructor
        // stored. The first row has nothing before it, so it always shows its letter.
        String previous = position > 0 ? getAlpha(mTotalCityList.get(position - 1).getKey()) : "";
        if (key.equals(previous)) {
            alpha.setVisibility(View.GONE);
        } else {
            alpha.setVisibility(View.VISIBLE);
            alpha.setText(key);
        }
        name.setText(city.getName());
        return view;
    }

    /**
     * The letter-bar label of a key: "0" is the located city, "1" the hot cities.
     */
    private String getAlpha(String key) {
        // Any key other than "0" and "1" is returned unchanged and becomes the label itself.
        if ("0".equals(key)) {
            return "定位";
        } else if ("1".equals(key)) {
            return "热门";
        }
        return key;
    }

    public interface OnClickLocationListener {
        void onClickLocation(LinearLayout noLocationLl, TextView curCityNameTv);
    }

    /**
     * Receives the tapped city's index in the hot list, not its position in the list view.
     */
    public interface OnHotClickLocationListener {
        void onHotClickLocation(int position);
    }
}
