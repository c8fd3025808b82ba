/*
 * Fills each item_order row with the order serial number, pay time, price and VIP type name, each
 * shown after a fixed Chinese label. The two action buttons are registered as child-click targets.
 */
package com.galrabex.jkao.ui.adaper;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.BaseOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<BaseOrderBean, BaseViewHolder> {
    public OrderListAdapter(List<BaseOrderBean> mDatas) {
        super(R.layout.item_order, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseOrderBean bean) {
        //订单流水号
        holder.setText(R.id.tv_order_serial_number, bean.getDrivingOrder());
        //订单时间
        holder.setText(R.id.tv_order_time, "订单时间：" + bean.getDrivingPayTime());
        //商品价格
        holder.setText(R.id.tv_order_price, "商品价格：￥" + bean.getDrivingPayMoney());
        //订单规格
        holder.setText(R.id.tv_order_type, "订单规格：" + bean.getVipTypeName());
        // Taps on tv_positive and tv_negative are not handled here; they go to the host's
        // item-child click listener together with the row position.
        holder.addOnClickListener(R.id.tv_positive);
        holder.addOnClickListener(R.id.tv_negative);
    }
}
