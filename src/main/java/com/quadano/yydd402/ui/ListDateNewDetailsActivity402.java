/*
 * Lists scenic spots in a two-column grid, loaded page by page from the server, and opens a tapped
 * spot in a web page unless a VIP check blocks it. startIntent passes type, id and cityName as
 * extras. initView reads them, sets the title, wires the adapter and load-more, and requests page
 * 0. Each load-more increments pageIndex and calls getData again, whose callback replaces the
 * adapter data for page 0 and appends it for later pages. Tapping a VIP spot without the MAP_VR
 * feature leads to a hint dialog, then to the VIP dialog or a login prompt.
 */
package com.quadano.yydd402.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.common.lib.dialog.VipDialog;

import com.quadano.yydd402.databinding.ActivityGwDetailsBinding;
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

public class ListDateNewDetailsActivity402 extends BaseActivity<ActivityGwDetailsBinding> implements OnLoadMoreListener {

    private FindFragment2Adapter adapter;
    /**
     * Starts at 0 and is increased before each further request; nothing in the class resets it.
     */
    public int pageIndex = 0;
    private int type = 1;
    /**
     * Country id, used only by the type 2 request; -1 when the extra is absent.
     */
    private long id = -1;
    private String cityName;


    /**
     * 开启界面
     */
    public static void startIntent(Context context,int type,long id,String cityName) {
        Intent intent=new Intent(context, ListDateNewDetailsActivity402.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        intent.putExtra("cityName",cityName);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle paramBundle) {

        return R.layout.activity_gw_details;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent()!=null){
            // Missing extras fall back to type 1 and id -1; cityName stays null, so the title
            // falls back to the type.
            type = getIntent().getIntExtra("type",1);
            id = getIntent().getLongExtra("id",-1);
            cityName = getIntent().getStringExtra("cityName");
        }
        if (!TextUtils.isEmpty(cityName)){
            setTitle(cityName+"景点");
        }else {
            // Type 1 gets the domestic-spots title, type 4 the VR panorama title, and any other
            // type the foreign-spots title.
            setTitle(type==1?"国内景点":(type==4?"VR全景":"国外景点"));
        }
        // The search icon appears only when payment is required; tapping it calls
        // onRightImageClick.
        if (CacheUtils.isNeedPay()) {

            setRightImage(R.mipmap.search_mainicon);
        }
        adapter = new FindFragment2Adapter(this::onScenicSpotClicked);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so paging forward through load-more is the only way to fetch
        // more data.
        viewBinding.refreshLayout.setEnableRefresh(false);
        getData();
    }

    private void onScenicSpotClicked(ScenicSpotVO vo) {
        openSpot(vo);
    }

    private void getData(){
        // Only types 1 and 2 send a request. Type 1 asks for domestic spots tagged "baidu", type 2
        // for international spots of country id tagged "google"; any other type leaves the grid
        // empty.
        if (type == 1){
            SearchScenicSpotDto vo = new SearchScenicSpotDto();
            vo.setUserUpload(false);//是否用户上传
            vo.setKeyword("");
            vo.setTag("baidu");
            vo.setInternational(false);
            vo.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(vo, new MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                        // A null or empty page leaves the load-more setting as it was but still
                        // ends the loading animation. A page of 20 or more items keeps load-more
                        // on, and a page of fewer turns it off; for example 20 keeps it on and 13
                        // turns it off.
                        if (list!=null&&!list.isEmpty()){
                            if(pageIndex == 0){
                                adapter.setData(list);
                            }else{
                                adapter.addData(list);
                            }
                            viewBinding.refreshLayout.setEnableLoadMore(list.size()>=20);
                        }
                         viewBinding.refreshLayout.finishLoadMore();
                     }
                 });
                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }
            });
        }else if (type == 2){
            SearchScenicSpotDto vo = new SearchScenicSpotDto();
            vo.setUserUpload(false);//是否用户上传
            vo.setKeyword("");
            vo.setInternational(true);
            vo.setCountryId(id);
            vo.setTag("google");
            vo.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(vo, new MainDataCallBack() {
                @Override
                public void callBackData(List<ScenicSpotVO> list) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list!=null&&!list.isEmpty()){
                                if(pageIndex == 0){
                                    adapter.setData(list);
                                }else{
                                    adapter.addData(list);
                                }
                                viewBinding.refreshLayout.setEnableLoadMore(list.size()>=20);
                            }
                            viewBinding.refreshLayout.finishLoadMore();
                        }
                    });
                }

                @Override
                public void callBackCountryData(List<CountryVO> list) {

                }
            });
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is advanced before the request and is not rolled back if the page comes back
        // empty.
        pageIndex++;
        getData();
    }

    private void openSpot(ScenicSpotVO vo){//检测会员权限
        // The membership gate applies only when the spot is marked VIP and the app requires
        // payment; in every other case, or when MAP_VR is usable, the spot opens directly.
        if (vo.isVip() && CacheUtils.isNeedPay()){
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)){//没有权限就弹出开通会员提示框
                DialogVipHint402 dialogVipHint402 = DialogVipHint402.newInstance(null);
                dialogVipHint402.setCallBack(this::handleVipHintResult);
                dialogVipHint402.show(getSupportFragmentManager(), "DialogVipHint");
                return;
            }
        }
        WebActivity.startMe(this, vo);
    }

    private void handleVipHintResult(String str) {//检测是否登录
        // Only the result "1" does anything. A stored user name counts as logged in and opens the
        // VIP dialog; otherwise the login prompt is shown.
        if(str.equals("1")){
            if(!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
                VipDialog dialogCharge = new VipDialog(ListDateNewDetailsActivity402.this) {
                };
                dialogCharge.show();
            }else {
                //弹出没有登录提示框
                DialogLogHintNew402 dialogLogHintNew402 = DialogLogHintNew402.newInstance();
                dialogLogHintNew402.setCallBack(this::openLoginPage);
                dialogLogHintNew402.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }
    /**
     * The callback's string is ignored; any result opens the login screen.
     */
    private void openLoginPage(String str) {
        startActivity(new Intent(this,LoginSingActivity402.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.bannerContainer, this);
    }


    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void onRightImageClick(View v) {
        super.onRightImageClick(v);
        // Passes the current type so the search screen uses the same listing type.
        AddressLKSearchActivity.startIntent(this,type);
    }
}
