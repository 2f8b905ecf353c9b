/*
 * Exposes the nine views of the search-all screen as public final fields, so screen code can use
 * them directly. The views are an EditText, a RecyclerView, a SmartRefreshLayout, a LinearLayout,
 * a FrameLayout and four TextViews. The concrete subclass supplies every view through the
 * constructor, which assigns each field exactly once.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchAllBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvSearchs;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and gives the number of observable
   * fields this binding tracks; the subclass passes 0.
   */
  public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView emptyView, EditText etSearch, TextView ivClear,
      SmartRefreshLayout refreshLayout, TextView resultHeader, LinearLayout resultLayout,
      RecyclerView rvResult, TextView tvSearchs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.refreshLayout = refreshLayout;
    this.resultHeader = resultHeader;
    this.resultLayout = resultLayout;
    this.rvResult = rvResult;
    this.tvSearchs = tvSearchs;
  }
}
