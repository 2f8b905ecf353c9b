/*
 * Abstract binding for a layout with two RecyclerViews and two TextViews, tvClickMore and
 * tvClickMore2. The constructor stores the four views that a concrete subclass finds, and they
 * stay fixed for the binding's lifetime because the fields are final.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFind3Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvClickMore;

  @NonNull
  public final TextView tvClickMore2;

  public FragmentFind3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RecyclerView recyclerView2, TextView tvClickMore,
      TextView tvClickMore2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvClickMore = tvClickMore;
    this.tvClickMore2 = tvClickMore2;
  }
}
