/*
 * Lists wrong-answer categories, one row per entry, showing its name and the number of questions
 * it holds.
 */
package com.galrabex.jkao.ui.adaper;

import androidx.annotation.Nullable;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.ErrorBookBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ErrorBookAdapter extends BaseQuickAdapter<ErrorBookBean.DataBean.AnswerInfoBean, BaseViewHolder> {

	public ErrorBookAdapter(@Nullable List<ErrorBookBean.DataBean.AnswerInfoBean> data) {
		super(R.layout.item_wrong_book, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ErrorBookBean.DataBean.AnswerInfoBean item) {
		helper.setText(R.id.tv_type_title, item.getName());
		// A count of 12 gives "(共计12道)".
		helper.setText(R.id.tv_type_num, "(共计" + item.getCount() + "道)");
		// Only the row at position 0 hides its divider; recycled rows get it back.
		helper.setVisible(R.id.view_divider, helper.getLayoutPosition() != 0);
	}
}
