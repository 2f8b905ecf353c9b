/*
 * Lists scenic spots in a two-column grid and lets the user search them by keyword, one page at a
 * time. The type extra picks the search hint and the provider name and flag sent to APIWork.
 * Requests go out carrying a StreetListEvent or a SearchStreetEvent, and the answers come back
 * through the two EventBus subscribers, which hide the progress dialog and clear isRequesting.
 * Only search answers fill the adapter. Tapping a spot passes a VIP check before WebActivity opens
 * it.
 */
package com.quadano.yydd402.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.common.lib.dialog.VipDialog;
import com.base.lib.event.SearchStreetEvent;
import com.base.lib.event.StreetListEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.quadano.yydd402.databinding.ActivitySeaAddLkBinding;
import com.quadano.yydd402.dialog.DialogLogHintNew402;
import com.quadano.yydd402.dialog.DialogVipHint402;
import com.quadano.yydd402.net.APIWork;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.PagedList;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;
import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.net.util.PublicUtil;
import com.quadano.yydd402.ui.activity.WebActivity;
import com.quadano.yydd402.ui.adapters.FindFragment2Adapter;
import com.xxjr.vrqjdt.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search screen for scenic spots. Responses come back as EventBus events, so this class depends on
 * isUseEventBus returning true.
 */
public class AddressLKSearchActivity extends BaseActivity<ActivitySeaAddLkBinding> implements OnLoadMoreListener, View.OnClickListener {
    /**
     * setData replaces its items for page 0, and addData appends the items of later pages.
     */
    private FindFragment2Adapter listAdapter;

    /**
     * Zero-based page of the current keyword search: a new search sets it to 0, load-more raises
     * it, and a later page that comes back without data steps it back.
     */
    private int pageIndex = 0;
    /**
     * Set while a search is in flight, so a second search or load-more is turned away until a
     * subscriber clears it.
     */
    private boolean isRequesting;
    /**
     * Source type from the intent extra; 2 and 3 have their own provider names, and any other
     * value, 1 included, uses the default provider.
     */
    private int type = 1;

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_sea_add_lk;
    }

    /**
     * Stores the type under the "type" extra, which initView reads back with 1 as the default.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressLKSearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        super.initView();
        if(getIntent()!=null){
            type = getIntent().getIntExtra("type",1);
        }
        // Type 1 gets the domestic prompt, 2 the foreign prompt, and any other value the VR
        // prompt.
        viewBinding.etSearch.setHint(type==1?"请输入国内景观关键字":(type==2?"请输入国外景观关键字":"请输入VR景观关键字"));
        viewBinding.ivBack.setOnClickListener(this::onFinishClick);
        initRecyclerView();
        this.initSearchViews();
        // Initial listing with an empty keyword and page 0; its answer arrives in
        // getStreetListEvent.
        requestData();
    }

    private void openSpot(ScenicSpotVO vo){
        // The check applies only to a spot marked VIP when CacheUtils says payment is needed;
        // then, unless MAP_VR is usable, the VIP hint opens instead of the spot.
        if (vo.isVip() && CacheUtils.isNeedPay()) {
            if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                DialogVipHint402 dialogFragment = DialogVipHint402.newInstance(null);
                dialogFragment.setCallBack(res -> onLoginPromptResult(res));
                dialogFragment.show(getSupportFragmentManager(), "DialogVipHint");
                return;
            }
        }
        WebActivity.startMe(this,vo);
    }

    private void onLoginPromptResult(String res) {
        // Only the result "1" does anything. A cached user name shows the VIP dialog; otherwise the
        // login hint is offered.
        if (res.equals("1")) {
            if(!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new VipDialog(this) {


                }.show();
            } else {
                DialogLogHintNew402 dialogFragment = DialogLogHintNew402.newInstance();
                dialogFragment.setCallBack(res1 -> openLogin(res1));
                dialogFragment.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    private void initRecyclerView() {
        // Two items per row.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        listAdapter = new FindFragment2Adapter(vo -> onStreetSelected(vo));
        viewBinding.recyclerView.setAdapter(listAdapter);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so paging only happens through load-more at the bottom, which
        // calls onLoadMore.
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);//清除搜索框
        viewBinding.tvSearchs.setOnClickListener(this);//搜索

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box has text.
                viewBinding.ivClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                // Emptying the box hides results, empty state, divider and the search button, but
                // the adapter keeps its items.
                if (editable.length() == 0) {
                    viewBinding.resultLayout.setVisibility(View.GONE);
                    viewBinding.emptyLayout.setVisibility(View.GONE);
                    viewBinding.resultDivider.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Either the keyboard Done action or a hardware Enter key starts a fresh search;
                // event is null for soft keyboard actions, hence the null check. Returning true
                // consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etSearch, AddressLKSearchActivity.this);
                    search(false);
                    return true;
                }
                return false;
            }
        });
    }

    private void onStreetSelected(ScenicSpotVO vo) {
        openSpot(vo);
    }

    private void onFinishClick(View view) {
        finish();
    }

    private void requestData() {
        showProgress();
        // Same provider choice as search: types 2 and 3 map to their own provider names and every
        // other type to the default; the boolean is true only for type 2.
        APIWork.getStreetListNew("",type==2?"google":(type==3?"720yun":"baidu"),type==2,0, new StreetListEvent());
    }

    private void openLogin(String res1) {
        // The callback's argument is ignored; any callback opens the login screen.
        startActivity(new Intent(this,LoginSingActivity402.class));
    }

    /**
     * A fresh search starts at page 0 and a load-more asks for the next page. A call that sends
     * nothing keeps the pageIndex and ends the load-more.
     */
    private void search(boolean isLoadMore) {
        String content = viewBinding.etSearch.getText().toString();
        // A keyword of only spaces counts as empty.
        if (TextUtils.isEmpty(content.trim())) {
            viewBinding.refreshLayout.finishLoadMore();
            return;
        }
        if (isRequesting) {
            viewBinding.refreshLayout.finishLoadMore();
            return;
        }
        // Set before the page index moves, and cleared only by one of the subscribers.
        isRequesting = true;
        if(!isLoadMore){
            pageIndex = 0;
        }else {
            // Example: after page 0 a load-more sends page 1; if page 1 comes back without data
            // the subscriber steps the index back to 0.
            pageIndex++;
        }
        showProgress();
        APIWork.getStreetListNew(content,type==2?"google":(type==3?"720yun":"baidu"),type==2,pageIndex, new SearchStreetEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetListEvent event) {
        // Answer to requestData: its data is not shown here, only the dialog and the flag are
        // reset.
        hideProgress();
        isRequesting = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchStreetListEvent(SearchStreetEvent event) {
        hideProgress();
        isRequesting = false;
        if (event != null) {
            PagedList<ScenicSpotVO> pageList = event.response.getData();
            if(pageList!=null&&pageList.getContent()!=null){
                List<ScenicSpotVO> list = pageList.getContent();
                // Page 0 means a fresh search, so its items replace the list; any later page is
                // appended.
                if(pageIndex==0){
                    listAdapter.setData(list);
                }else {
                    listAdapter.addData(list);
                }
                if(list!=null){
                    // An empty first page shows the empty layout and hides the results and divider.
                    // An empty later page keeps the results shown.
                    if (pageIndex == 0 || list.size() > 0) {
                        viewBinding.resultLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                        viewBinding.emptyLayout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                        viewBinding.resultDivider.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    }
                    // Load-more stays on only if the page held at least 20 items: 20 keeps it on,
                    // 19 turns it off as the last page.
                    viewBinding.refreshLayout.setEnableLoadMore(list.size()>=20);
                }
            } else if (pageIndex > 0) {
                // A failed load-more leaves the index at the last page loaded, so it is asked again.
                pageIndex--;
            }
            // Runs for every non-null event, so the load-more footer stops whether or not data
            // arrived.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl exists because isUseAdControl returns true.
        adControl.showAd(viewBinding.bannerContainer,this);
    }

    @Override
    public void onClick(View view) {
        // Only the clear and search views are routed here, from initSearchViews.
        switch (view.getId()) {
            case R.id.ivClear:
                viewBinding.etSearch.setText("");
                break;
            case R.id.tvSearchs:
                search(false);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // search(true) advances the page index once the request goes out.
        search(true);
    }
}
