/*
 * Binds subject function entries as an icon loaded by Glide with the subject name beside it.
 */
package com.galrabex.jkao.ui.adaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.SubjectDataDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectTitleAdapter extends BaseQuickAdapter<SubjectDataDetailBean, BaseViewHolder> {
    public SubjectTitleAdapter(List<SubjectDataDetailBean> mDatas) {
        super(R.layout.item_subject_title, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectDataDetailBean bean) {
        holder.setText(R.id.tv_func_desc, bean.getSubjectName());
        ImageView iconPhoto = holder.getView(R.id.iv_func);
        // The icon load is started on each bind, so a recycled row's previous icon request is
        // replaced.
        Glide.with(mContext).load(bean.getSubjectImg()).into(iconPhoto);
    }
}
