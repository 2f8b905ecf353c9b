// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library): a RecyclerView adapter that picks each
// item's QuickItemBinder by the item's class.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseBinderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    // The view type of an item is the index of its class here.
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<QuickItemBinder<Object>> binders = new ArrayList<>();
    private final List<Object> data = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> BaseBinderAdapter addItemBinder(Class<T> clazz, QuickItemBinder<T> binder) {
        classes.add(clazz);
        binders.add((QuickItemBinder<Object>) binder);
        return this;
    }

    public void setList(Collection<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = classes.indexOf(data.get(position).getClass());
        if (viewType < 0) {
            throw new IllegalStateException("No item binder for " + data.get(position).getClass());
        }
        return viewType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QuickItemBinder<Object> binder = binders.get(viewType);
        BaseViewHolder holder = binder.onCreateViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                binder.onClick(holder, v, data.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
