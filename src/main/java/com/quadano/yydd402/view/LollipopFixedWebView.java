/*
 * Plain WebView subclass that adds no behaviour; both constructors hand their arguments to
 * WebView.
 */
package com.quadano.yydd402.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(context);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
