package com.quadano.yydd402.net;

import com.base.lib.event.ResponseEvent;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

/**
 * Spot requests answered through EventBus.
 */
public class APIWork {

    /**
     * A page of 20 spots (any country) matching keyword and tag; fills event.response and posts event.
     */
    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex, ResponseEvent<PagedList<ScenicSpotVO>> event) {
        NRequestManager.EXECUTOR.execute(() -> {
            event.response = NRequestManager.call(answer -> NRequestManager.page(answer.getJSONObject("data")), "GET", "api/scenic",
                    "keyword", keyword, "tag", tag, "international", String.valueOf(international),
                    "pageIndex", String.valueOf(pageIndex), "pageSize", "20");
            EventBus.getDefault().post(event);
        });
    }
}
