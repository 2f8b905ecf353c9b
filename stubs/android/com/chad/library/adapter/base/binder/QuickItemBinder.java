// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): binds one item class of a BaseBinderAdapter
// to its layout.
package com.chad.library.adapter.base.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class QuickItemBinder<T> {
    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, T data);

    // Called by the adapter when the item view is tapped.
    public void onClick(BaseViewHolder holder, View view, T data, int position) {
    }

    // Called by the adapter: inflates getLayoutId() into a new holder.
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }
}
