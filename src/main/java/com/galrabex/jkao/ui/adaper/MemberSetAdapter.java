/*
 * Binds each VIP plan bean into an item_member_set row with its name, price and savings text. The
 * selected plan gets a different container background and a visible flag icon.
 */
package com.galrabex.jkao.ui.adaper;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.VipSetConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberSetAdapter extends BaseQuickAdapter<VipSetConfigBean.DataBean, BaseViewHolder> {
    public MemberSetAdapter(List<VipSetConfigBean.DataBean> mDatas) {
        super(R.layout.item_member_set, mDatas);
    }

    /**
     * Selection comes only from the bean's isSelected flag. Both the background and the flag alpha
     * are set in either case, so a recycled row never keeps a stale highlight. Alpha 0 hides the
     * flag but keeps its space in the layout.
     */
    @Override
    protected void convert(BaseViewHolder holder, VipSetConfigBean.DataBean bean) {
        //套餐名称
        holder.setText(R.id.tv_set_name, bean.getVipName());
        //套餐价格
        holder.setText(R.id.tv_set_price, bean.getMoney());
        //省钱数额
        holder.setText(R.id.tv_save_money_num, bean.getVipInfo());
        //容器背景
        holder.setBackgroundRes(R.id.layout_set_container, bean.isSelected() ? R.drawable.shape_bg_member_set_selected : R.drawable.shape_bg_member_set_unselected);
        //选择标志
        holder.setAlpha(R.id.iv_vip_flag, bean.isSelected() ? 1.0f : 0.0f);
    }
}
