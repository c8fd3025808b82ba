package com.galrabex.jkao.city.adapter;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.BaseCityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Fills item_city rows from a list of city beans and shows each city's name in tv_name.
 */
public class CityListAdapter extends BaseQuickAdapter<BaseCityBean, BaseViewHolder> {
    public CityListAdapter(List<BaseCityBean> data) {
        super(R.layout.item_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCityBean item) {
        // A null entry skips binding, so a recycled row keeps its previous text.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_name, item.getCityName());
    }

}
