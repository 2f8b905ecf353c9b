package com.quadano.yydd402.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFind2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView a;

  @NonNull
  public final SmartRefreshLayout b;

  public FragmentFind2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView a, SmartRefreshLayout b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
