/*
 * Pairs a success flag with the server's answer, which holds a list of PoiModel places.
 */
package com.common.app.event;

import com.quadano.yydd402.model.PoiModel;
import com.quadano.yydd402.net.ApiResponse;

import java.util.List;

/**
 * Result of NRequestManager.search (place search).
 */
public class SearchResultEvent {
    public boolean success;
    public ApiResponse<List<PoiModel>> response;
}
