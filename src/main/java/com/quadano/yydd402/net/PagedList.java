package com.quadano.yydd402.net;

import java.util.List;

/**
 * One page of a list: its items.
 */
public class PagedList<T> {
    private final List<T> content;

    public PagedList(List<T> content) {
        this.content = content;
    }

    public List<T> getContent() {
        return content;
    }
}
