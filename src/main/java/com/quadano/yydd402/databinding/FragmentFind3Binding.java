package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFind3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  public FragmentFind3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView a, RecyclerView b, TextView c, TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
