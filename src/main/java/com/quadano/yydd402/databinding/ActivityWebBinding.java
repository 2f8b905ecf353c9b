/*
 * Holds the single LollipopFixedWebView in a final field, set once by the constructor from the
 * view the concrete subclass supplies.
 */
package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quadano.yydd402.view.LollipopFixedWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
