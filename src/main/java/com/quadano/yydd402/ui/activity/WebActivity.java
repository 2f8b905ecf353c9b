/*
 * Receives a ScenicSpotVO in the "spot" extra that startMe sets, titles the screen with the spot's
 * name and loads its url into the WebView with JavaScript and DOM storage turned on.
 * ListDateNewDetailsActivity402 opens spots through startMe.
 */
package com.quadano.yydd402.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.quadano.yydd402.databinding.ActivityWebBinding;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;
import com.quadano.yydd402.ui.BaseActivity;
import com.xxjr.vrqjdt.R;

/**
 * Opens a scenic spot's page: the spot's name as title and its url in the WebView.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void startMe(Context context, ScenicSpotVO vo) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("spot", vo);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        super.initView();
        // There is no null check here, so starting the screen without the extra throws at getName.
        ScenicSpotVO vo = (ScenicSpotVO) getIntent().getSerializableExtra("spot");
        setTitle(vo.getName());
        WebSettings webSettings = viewBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage gives the page localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.loadUrl(vo.getUrl());
    }
}
