/*
 * Searches places by keyword within the city of the application's current place, shows the results
 * in a paged list and opens a detail screen for a tapped item once GPS is on and location
 * permission is granted. Typing, the search button and the keyboard's done key restart at page 0,
 * and load-more asks for the next page. search() sends one request at a time and records the
 * keyword and page it asked for. The result arrives as a SearchResultEvent on the main thread,
 * where it is dropped and re-asked if the text or page moved on, or else shown, appended or used
 * to end paging.
 */
package com.quadano.yydd402.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.common.app.event.SearchResultEvent;
import core.common.app.util.PermissionMessages;
import core.common.app.util.PermissionUtils;
import common.tools.base.utils.LocationHelper;

import com.quadano.yydd402.MyApplication;
import com.quadano.yydd402.databinding.ActivitySearchAllBinding;
import com.quadano.yydd402.model.PoiModel;
import com.quadano.yydd402.net.NRequestManager;
import com.quadano.yydd402.net.util.PublicUtil;
import com.quadano.yydd402.ui.adapters.SearchAddressResultAdapter;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity extends BaseActivity<ActivitySearchAllBinding> implements View.OnClickListener {

    /**
     * Zero-based page last asked for or loaded; it is reset to 0 by each new search and stepped
     * back when a load-more page brings nothing.
     */
    private int pageIndex;
    private int pageSize = 20;
    /**
     * True from sending a request until its result event is handled; requestedKeyword and
     * requestedPage record what that request asked for, so a stale answer can be spotted.
     */
    private boolean isRequesting;
    private String requestedKeyword;
    private int requestedPage;
    private SearchAddressResultAdapter searchAddressAdapter;

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, SearAddressActivity.class));
    }

    @Override
    public void initView() {
        super.initView();
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.imgBacks).setOnClickListener(view->{
            onBackClick(view);
        });
        viewBinding.refreshLayout.setEnableLoadMore(true);
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more while a request runs asks for nothing, so the page index stays that of
                // the last page asked for. Otherwise it is advanced, so search() asks for the next page.
                if (isRequesting) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                pageIndex++;
                search();
            }
        });
        viewBinding.refreshLayout.setEnableRefresh(false);
    }

    private void initRecyclerView() {
        viewBinding.rvResult.setLayoutManager(new LinearLayoutManager(this));
        searchAddressAdapter = new SearchAddressResultAdapter(new SearchAddressResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PoiModel poiModel) {
                if (checkGpsOrPrompt()) {
                    // The detail screen opens only after GPS is on and permission is granted; when
                    // GPS is off the prompt is shown and this tap does nothing more, so the user
                    // must tap the item again.
                    PermissionUtils.requestPermissionWithHint(SearAddressActivity.this, PermissionUtils.LOCATION, "用于初始化地图及获取地图位置信息", PermissionMessages.DEFAULT, new PermissionUtils.Callback() {
                        @Override
                        public void onGranted() {
                            SearchStrDetailsActivity402.startIntent(SearAddressActivity.this, poiModel);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        viewBinding.rvResult.setAdapter(searchAddressAdapter);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当输入框内容改变时，更新清除按钮的可见性
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Every edit, including clearing the text, restarts at page 0; search() itself
                // ignores blank text, so clearing just hides the result areas below.
                pageIndex = 0;
                search();
                viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                if (s.length() == 0) {
                    viewBinding.resultHeader.setVisibility(View.GONE);
                    viewBinding.emptyView.setVisibility(View.GONE);
                    viewBinding.resultLayout.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 执行搜索操作
                    PublicUtil.closeKeyboard(viewBinding.etSearch, SearAddressActivity.this);
                    pageIndex = 0;
                    search();
                    // Returning true consumes the action so the editor does not handle it further;
                    // other actions are left to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns true below API 23 without checking GPS; from API 23 it returns false when GPS is
     * off, after showing a cancelable prompt whose positive button opens the location settings.
     */
    public boolean checkGpsOrPrompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationHelper.isGpsEnabled(this)) {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configDialog(p -> p.cancelable = true)
                        .setWidth(0.5f)
                        .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null)
                        .setPositive("打开", view -> openLocationSettings(view))
                        .show(getSupportFragmentManager());
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    private boolean openLocationSettings(View dialogParams) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvSearchs) {
            pageIndex = 0;
            search();
        } else if (viewId == R.id.ivClear) {
            // Clearing the text fires afterTextChanged, which hides the result areas and the
            // search button.
            viewBinding.etSearch.setText("");
        }
    }

    private void search() {
        String keyword = viewBinding.etSearch.getText().toString();
        // Whitespace-only text sends nothing, but non-blank text is sent untrimmed, so it must
        // match the field exactly when the result is checked.
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // Only one request runs at a time. The flag is cleared when the result event arrives, which
        // then searches again when the text or page changed meanwhile.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        requestedKeyword = keyword;
        requestedPage = pageIndex;
        // The progress indicator is shown only for a first page; a load-more shows none here.
        if (pageIndex == 0) {
            showProgress();
        }
        // The search is limited to the city of the application's current place; the answer comes
        // back as the SearchResultEvent handled in processStreetViewListData.
        NRequestManager.search(false, keyword, MyApplication.getInstance().getPoiModel().getCity(), pageIndex, pageSize, new SearchResultEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer,this);
    }

    @Override
    public void onRightImageClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(SearchResultEvent responseModel) {
        // hideProgress runs for every result, including load-more results that showed no progress.
        hideProgress();
        isRequesting = false;
        // An answer to text or a page no longer asked for is dropped, and what is asked for now is
        // searched.
        if (!requestedKeyword.equals(viewBinding.etSearch.getText().toString()) || requestedPage != pageIndex) {
            viewBinding.refreshLayout.finishLoadMore();
            search();
            return;
        }
        // A load-more that brings no page keeps the results shown and the index of the last page
        // loaded: an empty page ends paging, a failed one can be tried again.
        if (pageIndex > 0 && (!responseModel.success || responseModel.response.getData() == null || responseModel.response.getData().isEmpty())) {
            // Load-more is turned off after an empty page but left on after a failure; e.g. page 3
            // returning an empty list sets pageIndex back to 2 and stops paging.
            pageIndex--;
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.setEnableLoadMore(!responseModel.success);
            return;
        }
        if (responseModel.success) {
            List<PoiModel> data = responseModel.response.getData();
            // A successful page 0 with no items shows the empty view; a later page cannot reach
            // here, having returned above.
            if (data == null || data.isEmpty()) {
                viewBinding.resultLayout.setVisibility(View.GONE);
                viewBinding.emptyView.setVisibility(View.VISIBLE);
                viewBinding.resultHeader.setVisibility(View.GONE);
                viewBinding.refreshLayout.finishLoadMore();
            } else {
                if (pageIndex == 0) {
                    searchAddressAdapter.setData(data);
                    viewBinding.refreshLayout.finishRefresh();
                } else {
                    searchAddressAdapter.addData(data);
                    viewBinding.refreshLayout.finishLoadMore();
                }
                viewBinding.resultLayout.setVisibility(View.VISIBLE);
                viewBinding.emptyView.setVisibility(View.GONE);
                viewBinding.resultHeader.setVisibility(View.VISIBLE);
                // A full page keeps load-more on; e.g. with pageSize 20, 20 items allow another
                // page and 13 end paging.
                viewBinding.refreshLayout.setEnableLoadMore(data.size() >= pageSize);
            }
        } else {
            // A failed first page is shown the same way as an empty one, since a failed later page
            // has already returned above.
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            viewBinding.resultHeader.setVisibility(View.GONE);
            viewBinding.refreshLayout.finishRefresh();
            viewBinding.refreshLayout.finishLoadMore();
        }
    }
}
