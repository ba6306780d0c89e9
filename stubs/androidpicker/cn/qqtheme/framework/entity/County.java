/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.entity.County, written from this app's calls
 * (not the library's source): an area with its city's id.
 */
package cn.qqtheme.framework.entity;

public class County extends Area {

    private String cityId;

    public County() {
    }

    public County(String areaName) {
        super(areaName);
    }

    public County(String areaId, String areaName) {
        super(areaId, areaName);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
