/*
 * Feeds a grid of hot cities from a list of city beans, one cell per entry, showing each city's
 * name. A null list becomes an empty one, so the grid shows no cells instead of failing.
 */
package com.galrabex.jkao.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.BaseCityBean;

import java.util.ArrayList;

/**
 * The hot-city grid of the city picker: one cell per city, showing its name.
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<BaseCityBean> mList;

    public CYBChangeCityGridViewAdapter(Context context, ArrayList<BaseCityBean> list) {
        this.mContext = context;
        // A non-null list is kept by reference, not copied. Changes the caller makes to it show up
        // after the adapter is told the data changed.
        this.mList = list == null ? new ArrayList<BaseCityBean>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BaseCityBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever entries move or are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only a fresh one is inflated. Either way the name is
        // rebound below, so a reused cell never shows an old city.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
        }
        // The text view is looked up again on every call, since no holder is cached on the cell.
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        BaseCityBean item = mList.get(position);
        // A null entry shows an empty name rather than throwing.
        tv_name.setText(item == null ? "" : item.getCityName());
        return convertView;
    }
}
