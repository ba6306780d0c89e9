/*
 * Feeds a list widget from a city list it holds by reference, inflating a row only when no
 * recycled view is given and writing the city name into it. Because the list is not copied,
 * changes the caller makes appear after notifyDataSetChanged.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.entity.City;

import java.util.List;

/**
 * City search results, one name per row. The list is the caller's, refilled before
 * notifyDataSetChanged.
 */
public class SearchCityAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<City> mCityList;

    public SearchCityAdapter(Activity activity, List<City> cityList) {
        mActivity = activity;
        mCityList = cityList;
    }

    @Override
    public int getCount() {
        return mCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same city gets a new id when the list is refilled in
        // another order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_search_city, parent, false);
        TextView name = view.findViewById(R.id.tv_item_search_city_name);
        name.setText(mCityList.get(position).getName());
        return view;
    }
}
