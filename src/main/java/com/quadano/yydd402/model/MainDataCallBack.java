package com.quadano.yydd402.model;

import com.quadano.yydd402.net.common.vo.CountryVO;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * Answers of NRequestManager, on the main thread: the list, or null when the request failed.
 */
public interface MainDataCallBack {
    void callBackData(List<ScenicSpotVO> datas);

    void callBackCountryData(List<CountryVO> datas);
}
