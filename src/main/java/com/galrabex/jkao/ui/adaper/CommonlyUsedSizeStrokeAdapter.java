/*
 * Single-layout list of photo sizes. Each row shows the size name, the pixel dimensions and the
 * print dimensions.
 */
package com.galrabex.jkao.ui.adaper;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.PhotoClassDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonlyUsedSizeStrokeAdapter extends BaseQuickAdapter<PhotoClassDetailBean.DataBean, BaseViewHolder> {


    public CommonlyUsedSizeStrokeAdapter(List<PhotoClassDetailBean.DataBean> data) {
        super(R.layout.item_commonly_used_size_stroke, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoClassDetailBean.DataBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_size_name,item.getFormName());
        // Formats each pair as first×second with a unit: values 295 and 413 give "295×413px", and
        // values 25 and 35 on the next line give "25×35mm".
        helper.setText(R.id.tv_pixel_num,item.getFormWeight()+"×"+item.getFormHight()+"px");
        helper.setText(R.id.tv_print_num,item.getFormWmm()+"×"+item.getFormHmm()+"mm");
    }

}
