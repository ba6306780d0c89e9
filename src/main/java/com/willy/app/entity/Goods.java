/*
 * Holds one goods line as an item of a BaseRecyclerViewAdapterHelper multi-type list. Its
 * snake_case fields have matching accessor names, such as getGoods_name.
 */
package com.willy.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Goods implements MultiItemEntity {

    /**
     * count, integral and price are Strings, so they need parsing before any arithmetic, and that
     * parsing throws on null or non-numeric text.
     */
    private String count;
    private String goods_name;
    private String imgUrl;
    private String integral;
    private String price;
    /**
     * price_type is an int that is 0 until set.
     */
    private int price_type;
    private String spec_info;

    public Goods() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    @Override
    public int getItemType() {
        // Always type 1, regardless of field values, so every instance uses the layout registered
        // for 1.
        return 1;
    }
}
