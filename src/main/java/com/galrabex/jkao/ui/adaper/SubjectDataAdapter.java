/*
 * Binds subject data rows with a name and an image that Glide loads from the bean's image URL.
 */
package com.galrabex.jkao.ui.adaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.SubjectDataDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectDataAdapter extends BaseQuickAdapter<SubjectDataDetailBean, BaseViewHolder> {
    public SubjectDataAdapter(List<SubjectDataDetailBean> mDatas) {
        super(R.layout.item_subject_data, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectDataDetailBean bean) {
        //数据描述
        holder.setText(R.id.tv_data_desc, bean.getSubjectName());
        //数据图片
        ImageView photo = holder.getView(R.id.iv_data);
        // The image is requested on every bind, so a recycled row's previous load is replaced by
        // this bean's image.
        Glide.with(mContext).load(bean.getSubjectImg()).into(photo);
    }
}
