/*
 * Lets the user pick an address and hands it back to the calling screen. initData centres the map
 * on the saved position, builds the list adapter over mPois and starts location updates. Each
 * successful fix recentres the map and appends a located entry, while a search tap inserts the
 * typed text at the top, placed at the current map centre. Tapping an entry returns its strings in
 * the result intent and finishes. The activity forwards its own lifecycle calls to the map view.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.util.LocationServiceUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.view.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地址: the map centres on the user (the location fix, else the saved "longitude"/"latitude")
 * and the pin (myflage) marks its centre. The list offers the located place and each address typed
 * into the search row, at the map centre. Picking one returns result code 8899 with "poi_address",
 * "lnandla" ("lng,lat"), "poi_la" (latitude) and "poi_l0" (longitude), as AddAddressActivity,
 * addStoreAddressActivity and AddBusinessActivity read them.
 */
public class AddressPioGetActivity extends BaseActivity {

    TextView mTvTitle;
    ImageView ivActivityActionbarRight;
    ImageView iv_activity_actionbar_left;
    TextView tv_activity_actionbar_right;
    View myflage;
    MapView mapView;
    ListView listView;
    SegmentedGroup mSegmentedGroup;
    LinearLayout mysearch;
    LinearLayout gotofind;

    private EditText mEtSearch;
    private AMap mAMap;
    private LocationServiceUtil mLocationService;
    /**
     * The area chosen on the caller's screen ("areastring"), put before a typed address.
     */
    private String mArea = "";
    /**
     * Rows of the list, shared with mPoiAdapter. Each map holds "name", "address", "lat" and
     * "lng", with the coordinates kept as strings so they can be put straight into the result
     * intent.
     */
    private List<Map<String, String>> mPois = new ArrayList<>();
    private SimpleAdapter mPoiAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_address_pio_get;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("选择地址");
        tv_activity_actionbar_right.setText("搜索");
        mEtSearch = findViewById(R.id.et_poi_search);
        if (getIntent().getStringExtra("areastring") != null) {
            mArea = getIntent().getStringExtra("areastring");
        }
        // The MapView must get onCreate before getMap is used, and the lifecycle overrides below
        // forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        mAMap = mapView.getMap();
        try {
            moveTo(Double.valueOf(PreferencesUtil.getString("latitude", true)),
                    Double.valueOf(PreferencesUtil.getString("longitude", true)));
        } catch (NumberFormatException e) {
            // No saved position: the map keeps its default centre until the fix.
        }

        // "name" fills the first text line of the two-line platform row and "address" the second.
        mPoiAdapter = new SimpleAdapter(this, mPois, android.R.layout.simple_list_item_2,
                new String[]{"name", "address"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(mPoiAdapter);

        mLocationService = new LocationServiceUtil(this);
        mLocationService.registerListener(mListener);
        // Updates arrive in mListener, and the service is torn down in onDestroy.
        mLocationService.start();
    }

    @Override
    protected void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> poi = mPois.get(position);
                Intent data = new Intent();
                data.putExtra("poi_address", poi.get("address"));
                // The combined extra puts longitude first: lng "116.4" and lat "39.9" give
                // "116.4,39.9".
                data.putExtra("lnandla", poi.get("lng") + "," + poi.get("lat"));
                data.putExtra("poi_la", poi.get("lat"));
                data.putExtra("poi_l0", poi.get("lng"));
                // The calling screens check for 8899. Leaving by the back arrow sets no result, so
                // they get the default canceled result instead.
                setResult(8899, data);
                finish();
            }
        });
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_activity_actionbar_right:
            case R.id.tv_activity_actionbar_right:
            case R.id.gotofind:
                // The search arrow, the 搜索 text and the gotofind row all run this same search.
                String text = mEtSearch.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.showShort("请输入详细地址");
                } else {
                    // The typed text is not geocoded; it takes the coordinates of the point under
                    // the pin, so the user has to move the map first. For example, area "海淀区" and
                    // text "12号楼" give the name "12号楼" and the address "海淀区12号楼".
                    LatLng centre = mAMap.getCameraPosition().target;
                    // Index 0 puts the newest search above earlier searches and above the located
                    // entries.
                    addPoi(0, text, mArea + text, centre.latitude, centre.longitude);
                }
                break;
        }
    }

    private void moveTo(double lat, double lng) {
        // Zoom 17 is used both for the saved position and for each fix.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
    }

    private void addPoi(int index, String name, String address, double lat, double lng) {
        Map<String, String> poi = new HashMap<>();
        poi.put("name", name);
        poi.put("address", address);
        poi.put("lat", String.valueOf(lat));
        poi.put("lng", String.valueOf(lng));
        mPois.add(index, poi);
        // The adapter wraps mPois itself, so notifying it redraws the list from the changed rows.
        mPoiAdapter.notifyDataSetChanged();
    }

    private AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // An error code of 0 marks a usable fix. A null or failed callback leaves the map and
            // the list unchanged.
            if (location != null && location.getErrorCode() == 0) {
                moveTo(location.getLatitude(), location.getLongitude());
                // Located entries go to the end, below the typed ones. A fix with no place name is
                // labelled 当前位置, and each successful callback adds one more entry.
                addPoi(mPois.size(), location.getPoiName() == null || location.getPoiName().isEmpty() ? "当前位置" : location.getPoiName(),
                        location.getAddress(), location.getLatitude(), location.getLongitude());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // mLocationService is created in initData, so this relies on initData having run. Location
        // is stopped before the map view is destroyed.
        mLocationService.destroyLocation();
        mapView.onDestroy();
        super.onDestroy();
    }
}
