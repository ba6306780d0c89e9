/*
 * Brand page data: English and plain names, image and logo addresses, placeOrigin, story text, and
 * a list of BrandGoodsBean items. All of it is kept in plain fields behind getters and setters.
 */
package com.willy.app.entity;

import java.util.List;

public class BrandDetailBean {

    private String englishName;
    private String imageUrl;
    private String logoUrl;
    private String name;
    private String placeOrigin;
    /**
     * The getter returns this same list reference, so changes made through it show up in this
     * object. The list is null until setPopularShoppingGoodsListVO runs, and a reader must check
     * for that before iterating.
     */
    private List<BrandGoodsBean> popularShoppingGoodsListVO;
    private String story;

    /**
     * Leaves every field null, including the goods list.
     */
    public BrandDetailBean() {
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public void setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
    }

    public List<BrandGoodsBean> getPopularShoppingGoodsListVO() {
        return popularShoppingGoodsListVO;
    }

    public void setPopularShoppingGoodsListVO(List<BrandGoodsBean> popularShoppingGoodsListVO) {
        this.popularShoppingGoodsListVO = popularShoppingGoodsListVO;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }
}
