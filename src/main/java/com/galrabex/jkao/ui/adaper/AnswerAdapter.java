/*
 * Renders each exam question as a numbered cell whose colours show its state: unanswered and
 * current, unanswered, answered correctly, or answered wrongly. The current cell is tracked by
 * position, and setCurrentIndex changes it and redraws every cell.
 */
package com.galrabex.jkao.ui.adaper;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnswerAdapter  extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {
	
	private int currentIndex = 0;//当前默认选择第一题
	
	public AnswerAdapter(@Nullable List<ExamQuestionBean> data) {
		super(R.layout.item_answer, data);
	}
	
	
	/**
	 * Redraws the whole list because both the old and the new current cell change appearance. The
	 * index is compared with layout positions, so it is zero-based.
	 */
	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		notifyDataSetChanged();
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
		// The layout position doubles as the question number, so position 0 shows 1 and position 9
		// shows 10.
		int index = helper.getLayoutPosition();
		helper.setText(R.id.tv_answer, index + 1 + "");//设置当前题号
		String tjAnswer = item.getTjAnswer();
		String answer = item.getAnswer();
		if(TextUtils.isEmpty(tjAnswer)){//如果用户未提交答案
			if(index == currentIndex){//如果当前是选中的题
				helper.setTextColor(R.id.tv_answer, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
				helper.setBackgroundRes(R.id.tv_answer, R.drawable.shape_exam_answer_stroke_0_doing);
			}else{//未作答也未选中
				helper.setTextColor(R.id.tv_answer, ContextCompat.getColor(mContext, R.color.color_333333));
				helper.setBackgroundRes(R.id.tv_answer, R.drawable.shape_exam_answer_stroke_0_normal);
			}
		}else {//如果用户已经提交了答案
			helper.setTextColor(R.id.tv_answer, ContextCompat.getColor(mContext, R.color.color_FFFFFF));
			// Correctness is an exact string match between the submitted answer and the stored
			// answer.
			if(TextUtils.equals(tjAnswer, answer)){//如果提交的答案是正确的
				helper.setBackgroundRes(R.id.tv_answer, R.drawable.shape_exam_answer_stroke_0_correct);
			}else{//如果提交的答案是错误的
				helper.setBackgroundRes(R.id.tv_answer, R.drawable.shape_exam_answer_stroke_0_error);
			}
		}
	}
}
