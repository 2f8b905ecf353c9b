package com.quadano.yydd402.net;

import java.util.List;

/**
 * One page of a list: its items, its index (from 0) and the total count of matches.
 */
public class PagedList<T> {
    private final List<T> content;
    private final int pageIndex;
    private final int total;

    public PagedList(List<T> content, int pageIndex, int total) {
        this.content = content;
        this.pageIndex = pageIndex;
        this.total = total;
    }

    public List<T> getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }
}
