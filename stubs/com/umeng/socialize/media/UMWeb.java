// Replacement for Umeng Share (not served), a stand-in: a shared web page, kept for ShareAction to hand on.
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;
    public String title;
    public String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The thumbnail is dropped, and ShareAction sends text only.
     */
    public void setThumb(UMImage thumb) {
    }
}
