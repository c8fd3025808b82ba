package com.galrabex.jkao.ui.adaper;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.PhotoClassDetailBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Size list where each DataBean is either a size entry or a self-defined entry, chosen by its item
 * type.
 */
public class CommonlyUsedSizeAdapter extends BaseMultiItemQuickAdapter<PhotoClassDetailBean.DataBean, BaseViewHolder> {
    /**
     * These values must equal what each DataBean reports as its item type, or the row matches
     * neither case and stays unbound.
     */
    public static final int TYPE_ITEM_CONTENT = 1;
    public static final int TYPE_ITEM_SELF_DEFINED = 2;


    public CommonlyUsedSizeAdapter(List<PhotoClassDetailBean.DataBean> data) {
        super(data);
        addItemType(TYPE_ITEM_CONTENT, R.layout.item_commonly_used_size);
        addItemType(TYPE_ITEM_SELF_DEFINED, R.layout.item_try_self_defined);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhotoClassDetailBean.DataBean item) {
        if (helper == null){
            return;
        }
        if (item == null) {
            return;
        }
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_ITEM_CONTENT:
                refreshContent(helper, item);
                break;
            case TYPE_ITEM_SELF_DEFINED:
                refreshTrySelfDefined(helper, item);
                break;
        }
    }

    private void refreshContent(BaseViewHolder helper, PhotoClassDetailBean.DataBean item) {
        helper.setText(R.id.tv_size_name,item.getFormName());
        // For example, a form weight of 100 and a form hight of 200 read "100×200px". The mm line
        // is built the same way.
        helper.setText(R.id.tv_pixel_num,item.getFormWeight()+"×"+item.getFormHight()+"px");
        helper.setText(R.id.tv_print_num,item.getFormWmm()+"×"+item.getFormHmm()+"mm");
    }

    /**
     * Self-defined rows show only their layout's fixed content; no item fields are read.
     */
    private void refreshTrySelfDefined(BaseViewHolder helper, PhotoClassDetailBean.DataBean item) {
    }

}
