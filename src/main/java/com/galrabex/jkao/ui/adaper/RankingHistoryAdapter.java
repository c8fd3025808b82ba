/*
 * Shows past exam attempts as rows with score, duration, date and a pass/fail badge. Rows below
 * the first also show a divider.
 */
package com.galrabex.jkao.ui.adaper;

import androidx.core.content.ContextCompat;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.RankingTensBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RankingHistoryAdapter extends BaseQuickAdapter<RankingTensBean.DataBean, BaseViewHolder> {
    public RankingHistoryAdapter(List<RankingTensBean.DataBean> mDatas) {
        super(R.layout.item_ranking_history, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingTensBean.DataBean bean) {
        //考试成绩
        holder.setText(R.id.tv_store, bean.getFraction() + "分");
        //考试时长
        holder.setText(R.id.tv_time, bean.getDuration());
        //考试日期
        holder.setText(R.id.tv_date, bean.getCreateTime());
        //判断是否通过
        String tag = bean.getQualified() == 1 ? "合格" : "不合格";
        // Only a qualified value of 1 counts as a pass, with green text and the pass shape. Any
        // other value, 0 included, gets the fail text, red colour and no-pass shape.
        int tagColor = bean.getQualified() == 1 ? ContextCompat.getColor(mContext, R.color.color_37C76B) : ContextCompat.getColor(mContext, R.color.color_F22D2D);
        int tagDrawable = bean.getQualified() == 1 ? R.drawable.shape_exam_result_pass : R.drawable.shape_exam_result_no_pass;
        //考试结果
        holder.setText(R.id.tv_status, tag);
        holder.setTextColor(R.id.tv_status, tagColor);
        holder.setBackgroundRes(R.id.tv_status, tagDrawable);
        //分割线
        if (holder.getLayoutPosition() == 0) {
            // The divider is hidden only at layout position 0. Both branches set visibility
            // because a recycled row can move between positions.
            holder.setVisible(R.id.view_divider, false);
        } else {
            holder.setVisible(R.id.view_divider, true);
        }
    }
}
