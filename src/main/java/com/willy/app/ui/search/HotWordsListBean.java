/*
 * Holds one hot search word from the hot-word list response. fastjson parses it from "data", and
 * HypermarketFragment posts the whole bean when its tag is tapped.
 */
package com.willy.app.ui.search;

public class HotWordsListBean {

    private String id;
    private String hotWords;
    private int isFirst;

    public HotWordsListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotWords() {
        return hotWords;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }
}
