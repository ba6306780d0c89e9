/*
 * Mutable holder of five strings (shareContent, shareLogo, shareTitle, shareUrl and urlImg), each
 * read and written through its own getter and setter with no checks or conversion. A new instance
 * has every field null, so callers that read before setting must handle null.
 */
package com.willy.app.entity;

public class ShareInfo {

    private String shareContent;
    private String shareLogo;
    private String shareTitle;
    private String shareUrl;
    private String urlImg;

    public ShareInfo() {
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}
