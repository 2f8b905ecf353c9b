package com.base.lib.event;

import com.quadano.yydd402.net.ApiResponse;

/**
 * An EventBus event carrying a server answer; on failure response has code 1, a msg and null data.
 */
public class ResponseEvent<T> {
    public ApiResponse<T> response;
}
