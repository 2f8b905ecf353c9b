/*
 * Shows one of three agreement and privacy pages in a WebView, picked by the int extra "type" that
 * startIntent sets. initView reads the type and registers an AppInfoBridge under the name
 * "DuanZiObject", so page scripts can read the app name and the COMPANY_NAME and KEFU_QQ metadata.
 * It then turns on JavaScript and storage. Last, it loads either a bundled asset page or the
 * privacy page, with the same three values filled into that page's query string.
 */
package com.quadano.yydd402.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quadano.yydd402.databinding.ActivityPrivacyBinding;
import com.quadano.yydd402.net.util.PublicUtil;
import com.quadano.yydd402.view.LollipopFixedWebView;
import com.xxjr.vrqjdt.R;

public class HttpPrivacy2Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * These are the values of the "type" extra that pick a page; any other value selects the
     * combined page.
     */
    public final static int USER_AGREEMENT=1;
    public final static int PROTOCOL=2;
    /**
     * Left at USER_AGREEMENT when the intent lacks the extra.
     */
    private int type=USER_AGREEMENT;
    private String userAgreementUrl="file:///android_asset/user_agreement.html";
    /**
     * Format pattern with three %s slots, filled in initView in order with app name, company and
     * KEFU_QQ.
     */
    private String privacyPolicyUrl="http://privacy.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String agreementAndPrivacyUrl="file:///android_asset/user_agreement_and_privacy.html";

    /**
     * 打开用户协议或隐私政策页面
     * @param context
     * @param type  {@link #USER_AGREEMENT} 用户协议，{@link #PROTOCOL} 隐私政策，其他为两者合并页面
     */
    public static void startIntent(Context context, int type){
        Intent intent=new Intent(context,HttpPrivacy2Activity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {
        if(getIntent()!=null){
            // The default applies only when the extra is missing; an unknown number still reaches
            // the else branch and shows the combined page.
            type=getIntent().getIntExtra("type",USER_AGREEMENT);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // Registered before any loadUrl so page scripts can call it; COMPANY_NAME goes to company
        // and KEFU_QQ to kefuQq, matching the constructor's parameter order.
        webView.addJavascriptInterface(new AppInfoBridge(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);//启用数据库
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        //移除系统默认注入的JS接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if(type==USER_AGREEMENT){
            setTitle("用户协议");
            webView.loadUrl(userAgreementUrl);
        }else if(type==PROTOCOL){
            setTitle("隐私政策");
            // Arguments follow the pattern's slot order; swapping them would put values under the
            // wrong query keys.
            webView.loadUrl(String.format(privacyPolicyUrl,PublicUtil.getAppName(this),PublicUtil.metadata(this,"COMPANY_NAME"),PublicUtil.metadata(this,"KEFU_QQ")));
        }else{
            setTitle("用户协议和隐私政策");
            webView.loadUrl(agreementAndPrivacyUrl);
        }
    }
    //JavaScript调用
    public static class AppInfoBridge {
        /**
         * Set once in the constructor; each getter hands one of these to page JavaScript.
         */
        public String appName, kefuQq, company;//APP名称和客服QQ 公司名字

        /**
         * ctx is accepted but not stored.
         */
        public AppInfoBridge(Context ctx, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }
    }

    @Override
    public boolean isUseAdControl() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
