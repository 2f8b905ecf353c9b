/*
 * Keeps its own list of ScenicSpotVO. setData fills it for the first page, addData extends it for
 * later pages, and each spot is bound into item_find_spot with Glide loading the thumb. A tap goes
 * to the OnItemClickListener given at construction, together with the spot bound to that row.
 */
package com.quadano.yydd402.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;
import com.xxjr.vrqjdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenic spot cells: thumb, name and a VIP mark for VIP spots. A tap reports the spot.
 */
public class FindFragment2Adapter extends RecyclerView.Adapter<FindFragment2Adapter.ViewHolder> {
    /**
     * The adapter owns this list. setData and addData copy the caller's elements into it, so later
     * changes to the caller's list do not change the rows.
     */
    private final List<ScenicSpotVO> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ScenicSpotVO vo);
    }

    public FindFragment2Adapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ScenicSpotVO> list) {
        // Clearing and then adding replaces the contents. A null list throws NullPointerException
        // in addAll.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ScenicSpotVO> list) {
        // start is read before the add, so the announced range begins at the old size, e.g. 20
        // rows plus 20 more announces rows 20 to 39.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_spot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScenicSpotVO vo = items.get(position);
        // Glide.with(view) ties the load to that view. Loading into the same ImageView again
        // replaces the earlier request when a holder is recycled.
        Glide.with(holder.ivThumb).load(vo.getThumb()).into(holder.ivThumb);
        holder.tvName.setText(vo.getName());
        // Visibility is set in both branches because holders are recycled. GONE means a cell
        // without VIP does not keep space for the mark.
        holder.tvVip.setVisibility(vo.isVip() ? View.VISIBLE : View.GONE);
        // The listener is set again on each bind, so a recycled holder reports the spot it shows
        // now.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(vo));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final TextView tvName;
        final TextView tvVip;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivSpotThumb);
            tvName = itemView.findViewById(R.id.tvSpotName);
            tvVip = itemView.findViewById(R.id.tvSpotVip);
        }
    }
}
