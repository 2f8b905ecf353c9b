/*
 * A QuickItemBinder for CountryVO that puts the country name into item_country and forwards a tap
 * on the item to the OnCountryClick given to the constructor. The listener is final and is not
 * null-checked, so the constructor must be given one.
 */
package com.quadano.yydd402.ui.adapters;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quadano.yydd402.net.common.vo.CountryVO;
import com.xxjr.vrqjdt.R;

/**
 * Country cell of the discover tab: shows the name, and a tap reports the country.
 */
public class CountryItemBinder extends QuickItemBinder<CountryVO> {
    private final OnCountryClick listener;

    public interface OnCountryClick {
        void onClick(CountryVO vo);
    }

    public CountryItemBinder(OnCountryClick listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_country;
    }

    @Override
    public void convert(BaseViewHolder holder, CountryVO data) {
        holder.setText(R.id.tvCountryName, data.getName());
    }

    /**
     * The library calls this for a tap on the item and passes the bound CountryVO. Only that data
     * is passed on to the listener.
     */
    @Override
    public void onClick(BaseViewHolder holder, View view, CountryVO data, int position) {
        listener.onClick(data);
    }
}
