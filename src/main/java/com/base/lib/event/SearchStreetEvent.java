/*
 * Typed response event whose data is a paged list of ScenicSpotVO entries.
 */
package com.base.lib.event;

import com.quadano.yydd402.net.PagedList;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;

public class SearchStreetEvent extends ResponseEvent<PagedList<ScenicSpotVO>> {
}
