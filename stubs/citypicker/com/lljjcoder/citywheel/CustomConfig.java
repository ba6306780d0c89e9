/*
 * Stand-in for CityPickerView's com.lljjcoder.citywheel.CustomConfig, written from this app's
 * calls (not the library's source): the picker's title, its data and which wheels wrap around.
 */
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the picker's settings, copied from a Builder whose defaults are a set title, an empty area
 * list and all three wheels wrapping; the area list is kept as passed, not copied.
 */
public class CustomConfig {

    private final String title;
    private final List<CustomCityData> cityData;
    private final boolean provinceCyclic;
    private final boolean cityCyclic;
    private final boolean districtCyclic;

    private CustomConfig(Builder builder) {
        title = builder.title;
        cityData = builder.cityData;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        districtCyclic = builder.districtCyclic;
    }

    public String getTitle() {
        return title;
    }

    public List<CustomCityData> getCityDataList() {
        return cityData;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public static class Builder {
        private String title = "选择地区";
        private List<CustomCityData> cityData = new ArrayList<>();
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** The platform wheel shows a fixed number of rows, so the count is not applied. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            cityData = data;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}
