/*
 * Lists vehicle form names for search. The first three rows on screen get orange text and a hot
 * flag.
 */
package com.galrabex.jkao.ui.adaper;

import androidx.core.content.ContextCompat;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.PhotoClassDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHotSizeAdapter extends BaseQuickAdapter<PhotoClassDetailBean.DataBean, BaseViewHolder> {
    public SearchHotSizeAdapter(List<PhotoClassDetailBean.DataBean> mDatas) {
        super(R.layout.item_search_hot, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoClassDetailBean.DataBean bean) {
        // A null bean or holder skips binding and leaves the row's previous content.
        if (bean == null || holder == null) return;
        // Layout position decides the highlight: rows 0, 1 and 2 are marked hot, and from row 3 on
        // they are grey with no flag.
        int position = holder.getLayoutPosition();
        //车型名称
        holder.setText(R.id.tv_hot_type, bean.getFormName());
        //车型名称颜色
        holder.setTextColor(R.id.tv_hot_type, ContextCompat.getColor(mContext, position < 3 ? R.color.color_FD5202 : R.color.color_333333));
        //热门标志
        holder.setVisible(R.id.iv_hot_flag, position < 3);
    }
}
