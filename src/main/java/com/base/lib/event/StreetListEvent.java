/*
 * Same payload type as SearchStreetEvent; being a separate class lets subscribers tell the two
 * results apart.
 */
package com.base.lib.event;

import com.quadano.yydd402.net.PagedList;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;

public class StreetListEvent extends ResponseEvent<PagedList<ScenicSpotVO>> {
}
