/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.entity.City, written from this app's calls
 * (not the library's source): an area holding its counties, with its province's id.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {

    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String areaName) {
        super(areaName);
    }

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
