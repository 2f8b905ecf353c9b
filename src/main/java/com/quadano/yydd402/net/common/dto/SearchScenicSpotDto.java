/*
 * Mutable query object whose values NRequestManager.getStreetListNew sends as request parameters.
 * The defaults are an empty keyword and tag, international false, any country, and the first page
 * of 20.
 */
package com.quadano.yydd402.net.common.dto;

/**
 * Query for /api/scenic. countryId -1 means any country; pageIndex counts from 0.
 */
public class SearchScenicSpotDto {
    private String keyword = "";
    private String tag = "";
    private boolean international;
    private long countryId = -1;
    private int pageIndex;
    /**
     * 20 matches the fixed pageSize that APIWork.getStreetListNew sends.
     */
    private int pageSize = 20;

    /** The server holds no user uploads, so the flag is not sent. */
    public void setUserUpload(boolean userUpload) {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        // A null keyword or tag goes out as an empty value, because send replaces null with "".
        this.keyword = keyword;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
