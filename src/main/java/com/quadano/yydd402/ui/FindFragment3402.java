/*
 * Builds a discovery page from two independent requests started together in initViews: a fixed
 * six-item spot list and the country list. Spot taps pass through the same VIP gate as in
 * FindFragment2, with openSpot showing the hint and onVipDialogResult handling its answer. Country
 * taps and the two more buttons open ListDateNewDetailsActivity402 with a type and an id. Each
 * adapter is created before its request is sent, so the callbacks find it set.
 */
package com.quadano.yydd402.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.dialog.VipDialog;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.quadano.yydd402.databinding.FragmentFind3Binding;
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
import com.quadano.yydd402.ui.adapters.CountryItemBinder;
import com.quadano.yydd402.ui.adapters.FindFragment2Adapter;
import com.quadano.yydd402.view.SpacesItemDecoration;
import com.xxjr.vrqjdt.R;

import java.util.List;

/**
 * Two grids: recommendations in viewBinding.recyclerView (two columns) and countries in
 * viewBinding.recyclerView2 (four columns). The tvClickMore and tvClickMore2 buttons open the list
 * activity.
 */
public class FindFragment3402 extends BaseFragment<FragmentFind3Binding> {


    /**
     * Holds the recommended spots; created in initViews before loadRecommendList, whose callback
     * writes to it.
     */
    public FindFragment2Adapter adapter;
    /**
     * Multi-type adapter for the country grid, built in loadCountries with a binder only for
     * CountryVO items.
     */
    public BaseBinderAdapter binderAdapter;

    /**
     * Never changed in this class, so loadRecommendList always takes the setData branch.
     */
    public int pageIndex = 0;

    /**
     * Last non-null country list from the server; stays null until the first reply and may be left
     * as an empty list.
     */
    public List<CountryVO> countries;
    public static FindFragment3402 newInstance() {
        return new FindFragment3402();
    }



    /**
     * Only "1" acts; a cached non-empty user name then opens VipDialog and anything else shows the
     * login hint, while a null result throws NullPointerException at equals.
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
     * Type 2 with the tapped country's id and name. Compare the tvClickMore2 button, which passes
     * type 2 with id 0.
     */
    private void openCountryList(CountryVO vo) {
        ListDateNewDetailsActivity402.startIntent(requireActivity(), 2, vo.getId(), vo.getName());
    }

    private void onSpotClicked(ScenicSpotVO vo) {

        openSpot(vo);
    }

    /**
     * The string passed back by the login hint dialog is ignored.
     */
    private void openLoginActivity(String s) {
        startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
    }

    public final void openSpot(ScenicSpotVO vo) {
        // 判断是否是VIP
        if (vo.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint402 dialog = DialogVipHint402.newInstance(null);
            dialog.setCallBack(this::onVipDialogResult);
            dialog.show(getChildFragmentManager(), "DialogVipHint");
            return;
        }
        WebActivity.startMe(requireActivity(), vo);
    }


    /**
     *  加载推荐列表（百度全景）
     */
    public final void loadRecommendList() {
        // Fixed query: page 0 with page size 6, non-international, non-uploaded, empty keyword and
        // a fixed tag; unlike FindFragment2, no later page is ever requested.
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword("");
        dto.setInternational(false);
        dto.setTag("baidu");
        dto.setPageIndex(0);
        dto.setPageSize(6);
        NRequestManager.getStreetListNew(dto, new MainDataCallBack() {
            @Override
            public void callBackCountryData(List<CountryVO> datas) {

            }

            @Override
            public void callBackData(List<ScenicSpotVO> datas) {
                if (datas != null) {
                    // Adapter work runs on the UI thread; requireActivity throws
                    // IllegalStateException if the fragment has been detached by the time the
                    // reply comes.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty list leaves the grid as it was, and there is no load-more
                            // footer to finish here.
                            if (!datas.isEmpty()) {
                                if (pageIndex == 0) {
                                    adapter.setData(datas);
                                } else {
                                    adapter.addData(datas);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    public final void loadCountries() {
        // Four columns for the country tiles, against two for the recommendations.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 4);
        binderAdapter = new BaseBinderAdapter();
        // Each CountryVO row is drawn by CountryItemBinder, whose click hands the country to
        // openCountryList.
        binderAdapter.addItemBinder(CountryVO.class, new CountryItemBinder(this::openCountryList));

        // Each call adds one more SpacesItemDecoration(20), so the gaps grow if this method runs
        // more than once; initViews calls it once.
        viewBinding.recyclerView2.addItemDecoration(new SpacesItemDecoration(20));
        viewBinding.recyclerView2.setLayoutManager(layoutManager);
        viewBinding.recyclerView2.setAdapter(binderAdapter);
        NRequestManager.getCouListNet(new MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> datas) {

            }

            @Override
            public void callBackCountryData(List<CountryVO> datas) {
                // A null reply or an empty list keeps the grid unchanged; a non-empty one replaces
                // all its items through setList.
                if (datas != null) {
                    countries = datas;
                    if (countries.size()>0) {
                        binderAdapter.setList(countries);
                    }
                }
            }
        });
    }

    @Override
    public int createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_find3;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Taps reach openSpot through onSpotClicked.
        adapter = new FindFragment2Adapter(this::onSpotClicked);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        viewBinding.tvClickMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 with id -1 and an empty name; this is the only call in this class that
                // passes type 1.
                ListDateNewDetailsActivity402.startIntent(requireActivity(), 1, -1L, "");
            }
        });
        viewBinding.tvClickMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListDateNewDetailsActivity402.startIntent(requireActivity(), 2, 0L, "");
            }
        });
        // Both requests start together and fill separate grids, so either may finish first.
        loadRecommendList();
        loadCountries();
    }

}
