/*
 * Shows spots from the search API in a grid that grows by one page per load-more gesture, and
 * routes taps either to a web page or to a VIP gate. initViews wires the adapter and listener,
 * then requests page 0. onLoadMore raises the shared pageIndex and requests again. The request
 * callback then decides on the UI thread whether to replace or append the items.
 */
package com.quadano.yydd402.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.common.lib.dialog.VipDialog;

import com.quadano.yydd402.databinding.FragmentFind2Binding;
import com.quadano.yydd402.dialog.DialogLogHintNew402;
import com.quadano.yydd402.dialog.DialogVipHint402;
import com.quadano.yydd402.model.MainDataCallBack;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.NRequestManager;
import com.quadano.yydd402.net.common.dto.SearchScenicSpotDto;
import com.quadano.yydd402.net.common.vo.CountryVO;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;
import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.ui.activity.WebActivity;
import com.quadano.yydd402.ui.adapters.FindFragment2Adapter;
import com.xxjr.vrqjdt.R;

import java.util.List;

/**
 * Paged two-column grid of spots tagged "720yun", keyed by pageIndex. Only loading more is enabled
 * on viewBinding.refreshLayout; setEnableRefresh(false) in initViews turns the other direction off.
 */
public class FindFragment2 extends BaseFragment<FragmentFind2Binding> implements OnLoadMoreListener {


    /**
     * Created in initViews before the first request; the request callback writes to it, so it must
     * exist before loadStreetList runs.
     */
    public FindFragment2Adapter adapter;
    /**
     * Only onLoadMore raises this and nothing lowers it, so after an empty page the next load-more
     * asks for the page after it rather than retrying.
     */
    public int pageIndex = 0;

    public static FindFragment2 newInstance() {
        return new FindFragment2();
    }

    /**
     *  加载全景列表
     */
    public final void loadStreetList() {
        // Every request asks for non-uploaded spots with an empty keyword and a fixed tag; only
        // the page index varies between calls, and no page size is set here.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");

        dto.setTag("720yun");
        dto.setPageIndex(pageIndex);

        // Only callBackData acts; the country callback does nothing.
        NRequestManager.getStreetListNew(dto, new MainDataCallBack() {
            @Override
            public void callBackCountryData(List<CountryVO> datas) {

            }

            @Override
            public void callBackData(List<ScenicSpotVO> datas) {
                // A null list leaves the views untouched, including the finishLoadMore() call below.
                if (datas != null) {
                    // Adapter and view work is posted to the UI thread; requireActivity throws
                    // IllegalStateException if the fragment is detached when the reply arrives.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!datas.isEmpty()) {
                                // Page 0 goes through setData; every later page goes through addData.
                                if (pageIndex == 0) {
                                    adapter.setData(datas);
                                } else {
                                    adapter.addData(datas);
                                }
                                // A page of 20 or more items keeps load-more on; a shorter one,
                                // such as 12 items, is treated as the last page and turns it off.
                                viewBinding.refreshLayout.setEnableLoadMore(datas.size() >= 20);
                            }
                            // Runs for empty and non-empty pages alike, so the footer leaves its
                            // loading state either way.
                            viewBinding.refreshLayout.finishLoadMore();
                        }
                    });
                }
            }
        });
    }

    @Override
    public int createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find2;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new FindFragment2Adapter(this::onSpotClicked);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        // Each pull at the bottom now runs onLoadMore on this fragment.
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);

        // Requested only after the adapter is attached, so the callback's setData has a target.
        loadStreetList();
    }

    private void onSpotClicked(ScenicSpotVO vo) {

        openSpot(vo);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so the callback sees a non-zero index and appends with
        // addData.
        pageIndex++;
        loadStreetList();
    }

    /**
     * Only the result "1" acts, and result must be non-null. A non-empty cached user name shows the VipDialog;
     * otherwise the login hint dialog is shown.
     */
    private void onVipDialogResult(String result) {
        if (result.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new VipDialog(requireActivity()) {}.show();
            } else {
                DialogLogHintNew402 dialog = DialogLogHintNew402.newInstance();
                dialog.setCallBack(value -> openLoginActivity(value));
                dialog.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    /**
     * The value from the login hint dialog is not used; the login screen opens without extras.
     */
    private void openLoginActivity(String s) {
        startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
    }

    /**
     * A spot is gated only when it is VIP, payment is required and MAP_VR cannot be used; any
     * other combination opens it in WebActivity at once.
     */
    public final void openSpot(ScenicSpotVO vo) {
        // 判断是否是VIP
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint402 dialog = DialogVipHint402.newInstance(null);
            dialog.setCallBack(this::onVipDialogResult);
            dialog.show(getChildFragmentManager(), "DialogVipHint");
            // Returning here keeps the web page from opening behind the VIP hint.
            return;
        }
        WebActivity.startMe(requireActivity(), vo);
    }

}
