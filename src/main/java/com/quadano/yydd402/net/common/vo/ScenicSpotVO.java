/*
 * Mutable spot record that NRequestManager.page fills one setter at a time from each JSON item. It
 * is Serializable, so the whole object can be passed wherever Serializable is accepted.
 */
package com.quadano.yydd402.net.common.vo;

import java.io.Serializable;

/**
 * A scenic spot: its panorama page (url), its thumbnail and whether it is for VIP members only.
 */
public class ScenicSpotVO implements Serializable {
    private long id;
    private String name;
    private String url;
    private String thumb;
    /**
     * Defaults to false; page sets it from the item's required vip boolean.
     */
    private boolean vip;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
