/*
 * Renders each exam question as one row: question text with a type tag and picture, four option
 * rows and an analysis block. Each bind reads the large-text setting and the bean's answer fields,
 * then picks one of three colouring modes. A submitted answer is compared with the right answer,
 * setShowAnswer can reveal the right answer, or otherwise the bean's own option flags show the
 * user's picks in progress. setShowAnswer flips one adapter-wide flag and rebinds every row, so
 * reveal mode applies to all questions at once. Option and confirm taps are only registered here
 * as child clicks for the host to handle.
 */
package com.galrabex.jkao.ui.adaper;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.utils.MMKVUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.view.text.TagTextView;

import java.util.List;

public class QuestionDetailAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {
    //题目描述文字大小
    private final int textSizeQuestionDescNormal = 16;
    /**
     * Question, option and analysis-title text use 16 dip normally and 20 dip in large-text mode.
     */
    private final int textSizeQuestionDescLarge = 20;
    //解析正文文字大小
    private final int textSizeQuestionAnalysisNormal = 14;
    /**
     * The analysis body stays smaller than the question text in both modes: 14 dip normally and 18
     * dip in large mode.
     */
    private final int textSizeQuestionAnalysisLarge = 18;
    //该变量是否显示正确答案及解析
    private boolean mShowAnswer = false;

    public QuestionDetailAdapter(List<ExamQuestionBean> mDatas) {
        super(R.layout.item_question_detail, mDatas);
    }

    /**
     * Reveals or hides answers for every row together, because convert reads mShowAnswer on each
     * bind. It decides how an unanswered question's options are coloured and whether the analysis
     * block shows.
     */
    public void setShowAnswer(boolean show) {
        mShowAnswer = show;
        // A full rebind is needed because the flag is not stored per bean. Without it, rows
        // already on screen would keep their old state until they scroll away and back.
        notifyDataSetChanged();
    }

    /**
     * Rows are recycled, so icons, text colours and text sizes are reset on each bind in every
     * branch. A branch that skipped one would show the previous question's state.
     */
    @Override
    protected void convert(BaseViewHolder holder, ExamQuestionBean bean) {
        //是否大字模式
        Boolean isLarge = (Boolean) MMKVUtil.getData("patterns_big_word", false);
        //题目类型
        String typeDesc = "";
        // gradeType 1, 2 and 3 become the single-choice, multiple-choice and true/false tag text,
        // and any other value leaves the tag empty. The large-text flag above is read from MMKV on
        // each bind, so a changed setting shows on the next rebind.
        switch (bean.getGradeType()) {
            case 1:
                typeDesc = "单选";
                break;
            case 2:
                typeDesc = "多选";
                break;
            case 3:
                typeDesc = "判断";
                break;
            default:
                break;
        }
        //题目描述
        TagTextView questionName = holder.getView(R.id.tv_questions_desc);
        ImageView questionPhoto = holder.getView(R.id.iv_questions_photo);
        //设置字体大小
        questionName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionDescLarge : textSizeQuestionDescNormal);
        // The question string is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        questionName.setText(Html.fromHtml(bean.getQuestion()));
        // The tag is set on every bind so a recycled row never shows the previous question's type.
        questionName.setTextTag(new String[]{typeDesc});
        //题目图片
        String picUrl = bean.getPic();
        // Glide is called on every bind, so whatever a recycled row's image view was loading is
        // replaced by this question's picture request.
        Glide.with(mContext).load(picUrl).into(questionPhoto);

        //选项
        TextView optionA = holder.getView(R.id.tv_options_a);
        TextView optionB = holder.getView(R.id.tv_options_b);
        TextView optionC = holder.getView(R.id.tv_options_c);
        TextView optionD = holder.getView(R.id.tv_options_d);
        // Option text follows the question-description size, not the analysis size.
        optionA.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionDescLarge : textSizeQuestionDescNormal);
        optionB.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionDescLarge : textSizeQuestionDescNormal);
        optionC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionDescLarge : textSizeQuestionDescNormal);
        optionD.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionDescLarge : textSizeQuestionDescNormal);
        //选项前的图标
        ImageView optionA_img = holder.getView(R.id.iv_options_a);
        ImageView optionB_img = holder.getView(R.id.iv_options_b);
        ImageView optionC_img = holder.getView(R.id.iv_options_c);
        ImageView optionD_img = holder.getView(R.id.iv_options_d);

        //为选项赋值
        if (bean.getGradeType() == 3) {
            // 3为判断题
            optionA.setText("正确");
            // For true/false questions only A and B get fixed text. C and D keep the text a
            // recycled row had, but their rows are hidden below.
            optionB.setText("错误");
        } else {
            // String.replace removes every occurrence of the letter label, so "A、停车" becomes "停车".
            optionA.setText(bean.getOption1().replace("A、", ""));
            optionB.setText(bean.getOption2().replace("B、", ""));
            optionC.setText(bean.getOption3().replace("C、", ""));
            optionD.setText(bean.getOption4().replace("D、", ""));
        }

        //判断题时隐藏C和D选项,非多选时隐藏确认按钮
        holder.setVisible(R.id.layout_options_c, bean.getGradeType() != 3);
        holder.setVisible(R.id.layout_options_d, bean.getGradeType() != 3);
        holder.setVisible(R.id.tv_answer_confirm, bean.getGradeType() == 2);

        //正确答案和提交的答案
        String rightAnswer = bean.getAnswer();
        // A non-empty tjAnswer means the question was answered, and rightAnswer must then be
        // non-null.
        String tjAnswer = bean.getTjAnswer();

        //已提交答案时,根据正确答案和提交的答案为各选项着色
        if (!TextUtils.isEmpty(tjAnswer)) {
            //A选项
            if ((rightAnswer.contains("A") && tjAnswer.contains("A"))
                    || (rightAnswer.contains("对") && tjAnswer.contains("对"))) {
                //答对了
                optionA_img.setImageResource(R.drawable.icon_exercise_correct);
                // Each option takes the first matching case: in the right answer and picked gives
                // the correct icon and blue text; in the right answer but not picked gives the
                // unchecked-answer icon and blue text; picked but wrong gives the error icon and
                // red text; anything else gives the plain icon and grey text. For example,
                // rightAnswer "AC" with tjAnswer "AB" gives A correct, B error, C unchecked-answer
                // and D plain. A also matches 对 and B matches 错, so true/false answers reuse the
                // first two rows.
                optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if ((rightAnswer.contains("A") && !tjAnswer.contains("A"))
                    || (rightAnswer.contains("对") && !tjAnswer.contains("对"))) {
                //正确答案,但没有选中
                optionA_img.setImageResource(R.drawable.icon_options_a_unchecked_answer);
                optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if ((!rightAnswer.contains("A") && tjAnswer.contains("A"))
                    || (!rightAnswer.contains("对") && tjAnswer.contains("对"))) {
                //选中了错误答案
                optionA_img.setImageResource(R.drawable.icon_exercise_error);
                // This is the only case that uses the red colour, so red text marks a wrong pick.
                optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE3A5F));
            } else if ((!rightAnswer.contains("A") && !tjAnswer.contains("A"))
                    || (!rightAnswer.contains("对") && !tjAnswer.contains("对"))) {
                //没有选中答案
                optionA_img.setImageResource(R.drawable.icon_options_a);
                // Grey 333333 is the default option text colour and is also used in both
                // unanswered modes.
                optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            //B选项
            if ((rightAnswer.contains("B") && tjAnswer.contains("B"))
                    || (rightAnswer.contains("错") && tjAnswer.contains("错"))) {
                //答对了
                optionB_img.setImageResource(R.drawable.icon_exercise_correct);
                optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if ((rightAnswer.contains("B") && !tjAnswer.contains("B"))
                    || (rightAnswer.contains("错") && !tjAnswer.contains("错"))) {
                //正确答案,但没有选中
                optionB_img.setImageResource(R.drawable.icon_options_b_unchecked_answer);
                optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if ((!rightAnswer.contains("B") && tjAnswer.contains("B"))
                    || (!rightAnswer.contains("错") && tjAnswer.contains("错"))) {
                //选中了错误答案
                optionB_img.setImageResource(R.drawable.icon_exercise_error);
                optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE3A5F));
            } else if ((!rightAnswer.contains("B") && !tjAnswer.contains("B"))
                    || (!rightAnswer.contains("错") && !tjAnswer.contains("错"))) {
                //没有选中答案
                optionB_img.setImageResource(R.drawable.icon_options_b);
                optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            //C选项
            if (rightAnswer.contains("C") && tjAnswer.contains("C")) {
                //答对了
                optionC_img.setImageResource(R.drawable.icon_exercise_correct);
                // C and D are compared by letter alone; 对 and 错 are checked only for A and B.
                optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if (rightAnswer.contains("C") && !tjAnswer.contains("C")) {
                //正确答案,但没有选中
                optionC_img.setImageResource(R.drawable.icon_options_c_unchecked_answer);
                optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if (!rightAnswer.contains("C") && tjAnswer.contains("C")) {
                //选中了错误答案
                optionC_img.setImageResource(R.drawable.icon_exercise_error);
                optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE3A5F));
            } else if (!rightAnswer.contains("C") && !tjAnswer.contains("C")) {
                //没有选中答案
                optionC_img.setImageResource(R.drawable.icon_options_c);
                optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            //D选项
            if (rightAnswer.contains("D") && tjAnswer.contains("D")) {
                //答对了
                optionD_img.setImageResource(R.drawable.icon_exercise_correct);
                optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if (rightAnswer.contains("D") && !tjAnswer.contains("D")) {
                //正确答案,但没有选中
                optionD_img.setImageResource(R.drawable.icon_options_d_unchecked_answer);
                optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
            } else if (!rightAnswer.contains("D") && tjAnswer.contains("D")) {
                //选中了错误答案
                optionD_img.setImageResource(R.drawable.icon_exercise_error);
                optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_FE3A5F));
            } else if (!rightAnswer.contains("D") && !tjAnswer.contains("D")) {
                //没有选中答案
                optionD_img.setImageResource(R.drawable.icon_options_d);
                optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else {
            //判断是否答对,显示正确答案及解析
            if (mShowAnswer) {
                //为选项设置正确选项的drawable,判断正确答案和文字颜色
                //A选项
                if (rightAnswer.contains("A") || rightAnswer.contains("对")) {
                    // In reveal mode without a submitted answer, each option in the right answer
                    // gets the correct icon and blue text, and the rest stay plain. The bean's
                    // option flags are ignored in this branch.
                    optionA_img.setImageResource(R.drawable.icon_exercise_correct);
                    optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    optionA_img.setImageResource(R.drawable.icon_options_a);
                    optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                //B选项
                if (rightAnswer.contains("B") || rightAnswer.contains("错")) {
                    optionB_img.setImageResource(R.drawable.icon_exercise_correct);
                    optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    optionB_img.setImageResource(R.drawable.icon_options_b);
                    optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                //C选项
                if (rightAnswer.contains("C")) {
                    optionC_img.setImageResource(R.drawable.icon_exercise_correct);
                    optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    optionC_img.setImageResource(R.drawable.icon_options_c);
                    optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                //D选项
                if (rightAnswer.contains("D")) {
                    optionD_img.setImageResource(R.drawable.icon_exercise_correct);
                    optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    optionD_img.setImageResource(R.drawable.icon_options_d);
                    optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            } else {
                //根据选中状态,为选项设置drawable
                if (bean.isOptionA()) {
                    //A
                    optionA_img.setImageResource(R.drawable.icon_options_a_checked);
                    optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    //非A
                    optionA_img.setImageResource(R.drawable.icon_options_a);
                    optionA.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                // Each option flag is tested on its own, so several options can show as checked
                // together on a multiple-choice question.
                if (bean.isOptionB()) {
                    //B
                    optionB_img.setImageResource(R.drawable.icon_options_b_checked);
                    optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    //非B
                    optionB_img.setImageResource(R.drawable.icon_options_b);
                    optionB.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                if (bean.isOptionC()) {
                    //C
                    optionC_img.setImageResource(R.drawable.icon_options_c_checked);
                    optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    //非C
                    optionC_img.setImageResource(R.drawable.icon_options_c);
                    optionC.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                if (bean.isOptionD()) {
                    //D
                    optionD_img.setImageResource(R.drawable.icon_options_d_checked);
                    optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                } else {
                    //非D
                    optionD_img.setImageResource(R.drawable.icon_options_d);
                    optionD.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }
        }
        //答案解析
        TextView mTvCorrectAnswer = holder.getView(R.id.tv_analysis_title);
        // The analysis title uses the question sizes, while the body uses the smaller analysis
        // sizes.
        TextView mTvAnalysis = holder.getView(R.id.tv_analysis_desc);
        //设置字体大小
        mTvCorrectAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionDescLarge : textSizeQuestionDescNormal);
        mTvAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isLarge ? textSizeQuestionAnalysisLarge : textSizeQuestionAnalysisNormal);
        // The analysis text is bound even while hidden, so revealing it only needs the visibility
        // change below.
        holder.setText(R.id.tv_analysis_desc, bean.getTexplain());
        //根据是否显示答案更改解析的可见性
        RelativeLayout layout = holder.getView(R.id.layout_analysis_container);
        // GONE rather than INVISIBLE, so a hidden analysis takes no space in the row.
        layout.setVisibility(mShowAnswer ? View.VISIBLE : View.GONE);
        //设置选项点击事件
        holder.addOnClickListener(R.id.layout_options_a);
        holder.addOnClickListener(R.id.layout_options_b);
        holder.addOnClickListener(R.id.layout_options_c);
        holder.addOnClickListener(R.id.layout_options_d);
        //设置多选题确认按钮点击事件
        holder.addOnClickListener(R.id.tv_answer_confirm);
    }
}
