/*
 * Plain data holder for an int count of hot-word links and a flag for showing image search. It has
 * only getters and setters, and the fields default to 0 and false.
 */
package com.willy.app.ui.search;

public class WordLinkImgSearchInit {

    private int hotWordLinks;
    private boolean isShowImgSearch;

    public WordLinkImgSearchInit() {
    }

    public int getHotWordLinks() {
        return hotWordLinks;
    }

    public void setHotWordLinks(int hotWordLinks) {
        this.hotWordLinks = hotWordLinks;
    }

    public boolean isIsShowImgSearch() {
        return isShowImgSearch;
    }

    public void setIsShowImgSearch(boolean isShowImgSearch) {
        this.isShowImgSearch = isShowImgSearch;
    }
}
