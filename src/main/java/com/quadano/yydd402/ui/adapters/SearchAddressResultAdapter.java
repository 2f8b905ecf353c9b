/*
 * Keeps its own list of PoiModel and binds each one into item_search_address as a name and an
 * address. setData replaces the rows and addData appends to them. A tap reports the PoiModel bound
 * to that row to the listener given to the constructor.
 */
package com.quadano.yydd402.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadano.yydd402.model.PoiModel;
import com.xxjr.vrqjdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search result rows: name and address. A tap reports the place.
 */
public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.ViewHolder> {
    /**
     * The adapter owns this list, and setData and addData copy the caller's elements into it
     * instead of keeping the caller's list.
     */
    private final List<PoiModel> items = new ArrayList<>();
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PoiModel poiModel);
    }

    public SearchAddressResultAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<PoiModel> list) {
        items.clear();
        items.addAll(list);
        // Every row is redrawn because the new set can differ everywhere.
        notifyDataSetChanged();
    }

    public void addData(List<PoiModel> list) {
        // The old size is captured before adding, so 10 rows plus 10 results announces an insert
        // starting at 10 with a count of 10.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiModel poiModel = items.get(position);
        holder.tvName.setText(poiModel.getName());
        holder.tvAddress.setText(poiModel.getAddress());
        // Set on each bind because holders are recycled. The lambda captures the poiModel of this
        // row.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(poiModel));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout ids are tvAddressName and tvAddressDetail, which differ from the field
            // names.
            tvName = itemView.findViewById(R.id.tvAddressName);
            tvAddress = itemView.findViewById(R.id.tvAddressDetail);
        }
    }
}
