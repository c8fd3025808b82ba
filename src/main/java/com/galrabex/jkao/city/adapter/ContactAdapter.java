/*
 * Binds the indexed city list through the indexablerv library's IndexableAdapter. The library asks
 * for a title holder for each index letter and a content holder for each city. Both holders are
 * the same TextHolder type; only the layout and the id of the text view differ. Each content row
 * shows the city name that the entity's getNick returns.
 */
package com.galrabex.jkao.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.R;
import com.galrabex.jkao.city.Bean.UserEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The indexed city list: a letter row above each group and one row per city.
 */
public class ContactAdapter extends IndexableAdapter<UserEntity> {
    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // The text view id is passed in, so one holder class serves both layouts.
        return new TextHolder(mInflater.inflate(R.layout.item_index_title, parent, false), R.id.tv_index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new TextHolder(mInflater.inflate(R.layout.item_city, parent, false), R.id.tv_name);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextHolder) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, UserEntity entity) {
        // With no entity or nick, binding is skipped. A reused row then keeps the text it showed
        // before.
        if (entity == null || entity.getNick() == null) {
            return;
        }
        ((TextHolder) holder).tv.setText(entity.getNick().getCityName());
    }

    /**
     * Static, so a holder keeps no reference to the adapter. It holds a single text view found
     * once when the holder is created.
     */
    private static class TextHolder extends RecyclerView.ViewHolder {
        TextView tv;

        TextHolder(View itemView, int textId) {
            super(itemView);
            tv = itemView.findViewById(textId);
        }
    }
}
