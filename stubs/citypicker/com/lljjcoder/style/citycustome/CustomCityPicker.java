/*
 * Stand-in for CityPickerView's com.lljjcoder.style.citycustome.CustomCityPicker, written from
 * this app's calls (not the library's source): a dialog at the bottom of the screen with linked
 * province / city / district wheels (platform NumberPickers) over the config's data; confirm
 * reports the three chosen areas (null for a level with none). Without a config or data nothing
 * is shown.
 */
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * showCityPicker reads the config, clamps the three saved indices to the current data, then builds
 * the dialog and loads each wheel through fill, which lists the area names and selects the index,
 * showing one blank entry when a level is empty. The indices are fields, so they last across
 * calls: a later showCityPicker reopens at the last wheel positions, even after a cancel. Moving a
 * wheel resets the levels below it to their first entry and reloads them. wheel keeps each wheel's
 * wrap flag in its view tag, and fill applies it on every reload.
 */
public class CustomCityPicker {

    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (config == null || config.getCityDataList() == null || config.getCityDataList().isEmpty()) {
            return;
        }
        final List<CustomCityData> provinces = config.getCityDataList();
        provinceIndex = Math.min(provinceIndex, provinces.size() - 1);
        cityIndex = Math.min(cityIndex, Math.max(0, children(provinces, provinceIndex).size() - 1));
        districtIndex = Math.min(districtIndex,
                Math.max(0, children(children(provinces, provinceIndex), cityIndex).size() - 1));

        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int rowHeight = dp(44);
        TextView cancel = button("取消");
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView confirm = button("确定");
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        top.addView(title, new LinearLayout.LayoutParams(0, rowHeight, 1));
        top.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
        root.addView(top);

        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker provinceWheel = wheel(config.isProvinceCyclic());
        final NumberPicker cityWheel = wheel(config.isCityCyclic());
        final NumberPicker districtWheel = wheel(config.isDistrictCyclic());
        fill(provinceWheel, provinces, provinceIndex);
        fill(cityWheel, children(provinces, provinceIndex), cityIndex);
        fill(districtWheel, children(children(provinces, provinceIndex), cityIndex), districtIndex);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                districtIndex = 0;
                fill(cityWheel, children(provinces, provinceIndex), 0);
                fill(districtWheel, children(children(provinces, provinceIndex), 0), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                districtIndex = 0;
                fill(districtWheel, children(children(provinces, provinceIndex), cityIndex), 0);
            }
        });
        districtWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                districtIndex = newVal;
            }
        });
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(districtWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    List<CustomCityData> cities = children(provinces, provinceIndex);
                    List<CustomCityData> districts = children(cities, cityIndex);
                    listener.onSelected(provinces.get(provinceIndex),
                            cities.isEmpty() ? null : cities.get(cityIndex),
                            districts.isEmpty() ? null : districts.get(districtIndex));
                }
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static List<CustomCityData> children(List<CustomCityData> areas, int index) {
        if (areas.isEmpty() || areas.get(index).getList() == null) {
            return new ArrayList<>();
        }
        return areas.get(index).getList();
    }

    private NumberPicker wheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTag(cyclic);
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<CustomCityData> areas, int index) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getName();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(index, names.length - 1));
        wheel.setWrapSelectorWheel((Boolean) wheel.getTag());
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#0A7BF4"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
