/*
 * Binds icon details into rows, one per list entry, each showing a title and one image loaded with
 * Glide.
 */
package com.galrabex.jkao.ui.adaper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.IconExerciseInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IconShorthandDetailAdapter extends BaseQuickAdapter<IconExerciseInfoBean.DataBean, BaseViewHolder> {

    public IconShorthandDetailAdapter(List<IconExerciseInfoBean.DataBean> data) {
        super(R.layout.item_icon_shorthand_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconExerciseInfoBean.DataBean item) {
        // Null entries are skipped, leaving the row's views untouched.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_desc, item.getSkillInfoTitle());
        ImageView photoView = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getSkillInfoImg()).into(photoView);
    }
}
