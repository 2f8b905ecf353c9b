/*
 * Gives the screen typed access to ten views: an EditText, a RecyclerView, a SmartRefreshLayout,
 * two LinearLayouts, a FrameLayout, a plain View and three TextViews. The concrete subclass
 * locates these views and hands them to the constructor. The constructor stores each one once in a
 * final field, so callers can rely on the references staying fixed and non-null.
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

public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View resultDivider;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView tvSearchs;

  /**
   * resultDivider is typed only as View, so a view of any kind is accepted in that position; every
   * other parameter demands its exact widget type.
   */
  public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, LinearLayout emptyLayout, EditText etSearch, TextView ivBack,
      TextView ivClear, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View resultDivider, LinearLayout resultLayout, TextView tvSearchs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultDivider = resultDivider;
    this.resultLayout = resultLayout;
    this.tvSearchs = tvSearchs;
  }
}
