/*
 * Stand-in for CityPickerView's com.lljjcoder.Interface.OnCustomCityPickerItemClickListener,
 * written from this app's calls (not the library's source). A level with no areas is reported
 * as null.
 */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public interface OnCustomCityPickerItemClickListener {
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);
}
