/*
 * Binds each stored exam question into one item layout: the question text with a type tag, an
 * optional picture, four or two options, and the explanation. Each option is then marked against
 * the stored correct answer and the user's submitted answer. The correct option gets the correct
 * icon and highlight color, a wrong pick gets the error icon and alternate color, and every other
 * option shows its plain letter icon. Multiple-choice answers are compared letter by letter and
 * the others by exact string match, with 对 and 错 standing for options A and B. Taps on the option
 * layouts are registered as child clicks for the hosting screen to handle.
 */
package com.galrabex.jkao.ui.adaper;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.view.text.TagTextView;

import java.util.List;

/**
 * Uses the library's single-layout adapter, so only convert is written here; the base class
 * inflates item_question_detail for each row and passes the recycled holder in.
 */
public class ErrorBookInfoAdapter extends BaseQuickAdapter<ExamQuestionBean, BaseViewHolder> {

    public ErrorBookInfoAdapter(List<ExamQuestionBean> data) {
        super(R.layout.item_question_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionBean item) {
        // gradeType 1, 2 and 3 select the tag text for single choice, multiple choice and
        // true/false. Any other value leaves the tag empty, and the code below then treats the
        // question as a four-option, single-answer question.
        int gradeType = item.getGradeType();
        String bookType = "";
        if (gradeType == 1) {
            bookType = "单选";
        } else if (gradeType == 2) {
            bookType = "多选";
        } else if (gradeType == 3) {
            bookType = "判断";
        }
        TagTextView questionView = helper.getView(R.id.tv_questions_desc);
        ImageView photoView = helper.getView(R.id.iv_questions_photo);
        // Html.fromHtml renders any markup in the question text, and the type label is shown as a
        // tag beside it.
        questionView.setText(Html.fromHtml(item.getQuestion()));
        questionView.setTextTag(new String[]{bookType});
        String photoURL = item.getPic();
        // Glide replaces any earlier request on this view, so a recycled row does not end up
        // showing the previous question's picture.
        Glide.with(mContext).load(photoURL).into(photoView);
        //选项
        TextView optionsATextView = helper.getView(R.id.tv_options_a);
        TextView optionsBTextView = helper.getView(R.id.tv_options_b);
        TextView optionsCTextView = helper.getView(R.id.tv_options_c);
        TextView optionsDTextView = helper.getView(R.id.tv_options_d);
        ImageView optionsAImageView = helper.getView(R.id.iv_options_a);
        ImageView optionsBImageView = helper.getView(R.id.iv_options_b);
        ImageView optionsCImageView = helper.getView(R.id.iv_options_c);
        ImageView optionsDImageView = helper.getView(R.id.iv_options_d);
        //判断题只有两个选项，选项C和D控制显示隐藏
        if (gradeType != 3) {
            // String.replace removes every occurrence of the letter prefix, not only a leading
            // one; for example "A、Turn left" becomes "Turn left".
            optionsATextView.setText(item.getOption1().replace("A、", ""));
            optionsBTextView.setText(item.getOption2().replace("B、", ""));
            optionsCTextView.setText(item.getOption3().replace("C、", ""));
            optionsDTextView.setText(item.getOption4().replace("D、", ""));
        } else {
            // True/false questions use fixed labels for A and B; the C and D texts are left as
            // they are because their rows are hidden just below.
            optionsATextView.setText("正确");
            optionsBTextView.setText("错误");
        }
        // Visibility is set on every bind in both directions. A recycled row may come from a
        // true/false question and must show C and D again for the other types.
        helper.setVisible(R.id.layout_options_c, gradeType != 3);
        helper.setVisible(R.id.layout_options_d, gradeType != 3);
        // tjAnswer is the user's submitted answer. When it is null or empty, non-multiple-choice
        // questions take the no-submission branch.
        String rightAnswer = item.getAnswer();
        String tjAnswer = item.getTjAnswer();
        // A multiple-choice answer such as "A、B": each option it contains is right, each other
        // option the user picked is wrong.
        if (gradeType == 2) {
            ImageView[] icons = {optionsAImageView, optionsBImageView, optionsCImageView, optionsDImageView};
            TextView[] texts = {optionsATextView, optionsBTextView, optionsCTextView, optionsDTextView};
            int[] plainIcons = {R.drawable.icon_options_a, R.drawable.icon_options_b, R.drawable.icon_options_c, R.drawable.icon_options_d};
            for (int i = 0; i < icons.length; i++) {
                // i from 0 to 3 gives the letters A to D, in the same order as the view arrays.
                String letter = String.valueOf((char) ('A' + i));
                // contains is a substring test, so any separator works. With right answer "A、C"
                // and submission "A、B", A and C are marked correct, B is marked wrong and D stays
                // plain. The right test is checked first, so a right option is marked correct
                // whether or not it was picked.
                boolean right = rightAnswer.contains(letter);
                // A null submission counts as nothing picked, so only the right options are
                // highlighted.
                boolean picked = tjAnswer != null && tjAnswer.contains(letter);
                icons[i].setImageResource(right ? R.drawable.icon_exercise_correct : picked ? R.drawable.icon_exercise_error : plainIcons[i]);
                texts[i].setTextColor(ContextCompat.getColor(mContext, right ? R.color.color_3A9EFE : picked ? R.color.color_FE3A5F : R.color.color_333333));
            }
        } else if (TextUtils.isEmpty(tjAnswer)) {
            // With no submitted answer, only the correct option is highlighted (对/错 count as A/B).
            rightAnswer = TextUtils.equals(rightAnswer, "对") ? "A" : TextUtils.equals(rightAnswer, "错") ? "B" : rightAnswer;
            //根据正确答案将选项对应的ABCD板块状态显示出来
            optionsAImageView.setImageResource(TextUtils.equals(rightAnswer, "A") ? R.drawable.icon_exercise_correct : R.drawable.icon_options_a);
            optionsBImageView.setImageResource(TextUtils.equals(rightAnswer, "B") ? R.drawable.icon_exercise_correct : R.drawable.icon_options_b);
            optionsCImageView.setImageResource(TextUtils.equals(rightAnswer, "C") ? R.drawable.icon_exercise_correct : R.drawable.icon_options_c);
            optionsDImageView.setImageResource(TextUtils.equals(rightAnswer, "D") ? R.drawable.icon_exercise_correct : R.drawable.icon_options_d);

            optionsATextView.setTextColor(TextUtils.equals(rightAnswer, "A") ? ContextCompat.getColor(mContext, R.color.color_3A9EFE) : ContextCompat.getColor(mContext, R.color.color_333333));
            optionsBTextView.setTextColor(TextUtils.equals(rightAnswer, "B") ? ContextCompat.getColor(mContext, R.color.color_3A9EFE) : ContextCompat.getColor(mContext, R.color.color_333333));
            optionsCTextView.setTextColor(TextUtils.equals(rightAnswer, "C") ? ContextCompat.getColor(mContext, R.color.color_3A9EFE) : ContextCompat.getColor(mContext, R.color.color_333333));
            optionsDTextView.setTextColor(TextUtils.equals(rightAnswer, "D") ? ContextCompat.getColor(mContext, R.color.color_3A9EFE) : ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            //根据正确答案和用户提交的答案将选项对应的ABCD板块状态显示出来
            switch (rightAnswer) {
                // The 对 and 错 cases fold true/false answers into A and B. Comparisons with the
                // submission are exact: for right answer 错 and submission 对, option A gets the
                // error icon and B the correct icon. A submission that matches no single option,
                // such as "AB", leaves every other option plain.
                case "A":
                case "对":
                    optionsAImageView.setImageResource(R.drawable.icon_exercise_correct);
                    optionsBImageView.setImageResource(TextUtils.equals(tjAnswer, "B") || TextUtils.equals(tjAnswer, "错") ? R.drawable.icon_exercise_error : R.drawable.icon_options_b);
                    optionsCImageView.setImageResource(TextUtils.equals(tjAnswer, "C") ? R.drawable.icon_exercise_error : R.drawable.icon_options_c);
                    optionsDImageView.setImageResource(TextUtils.equals(tjAnswer, "D") ? R.drawable.icon_exercise_error : R.drawable.icon_options_d);

                    optionsATextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                    optionsBTextView.setTextColor((TextUtils.equals(tjAnswer, "B") || TextUtils.equals(tjAnswer, "错")) ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsCTextView.setTextColor(TextUtils.equals(tjAnswer, "C") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsDTextView.setTextColor(TextUtils.equals(tjAnswer, "D") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    break;
                case "B":
                case "错":
                    optionsAImageView.setImageResource(TextUtils.equals(tjAnswer, "A") || TextUtils.equals(tjAnswer, "对") ? R.drawable.icon_exercise_error : R.drawable.icon_options_a);
                    optionsBImageView.setImageResource(R.drawable.icon_exercise_correct);
                    optionsCImageView.setImageResource(TextUtils.equals(tjAnswer, "C") ? R.drawable.icon_exercise_error : R.drawable.icon_options_c);
                    optionsDImageView.setImageResource(TextUtils.equals(tjAnswer, "D") ? R.drawable.icon_exercise_error : R.drawable.icon_options_d);

                    optionsATextView.setTextColor((TextUtils.equals(tjAnswer, "A") || TextUtils.equals(tjAnswer, "对")) ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsBTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                    optionsCTextView.setTextColor(TextUtils.equals(tjAnswer, "C") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsDTextView.setTextColor(TextUtils.equals(tjAnswer, "D") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    break;
                // C and D exist only for four-option questions, so here the submission is compared
                // against the plain letters alone.
                case "C":
                    optionsAImageView.setImageResource(TextUtils.equals(tjAnswer, "A") ? R.drawable.icon_exercise_error : R.drawable.icon_options_a);
                    optionsBImageView.setImageResource(TextUtils.equals(tjAnswer, "B") ? R.drawable.icon_exercise_error : R.drawable.icon_options_b);
                    optionsCImageView.setImageResource(R.drawable.icon_exercise_correct);
                    optionsDImageView.setImageResource(TextUtils.equals(tjAnswer, "D") ? R.drawable.icon_exercise_error : R.drawable.icon_options_d);

                    optionsATextView.setTextColor(TextUtils.equals(tjAnswer, "A") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsBTextView.setTextColor(TextUtils.equals(tjAnswer, "B") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsCTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                    optionsDTextView.setTextColor(TextUtils.equals(tjAnswer, "D") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    break;
                case "D":
                    optionsAImageView.setImageResource(TextUtils.equals(tjAnswer, "A") ? R.drawable.icon_exercise_error : R.drawable.icon_options_a);
                    optionsBImageView.setImageResource(TextUtils.equals(tjAnswer, "B") ? R.drawable.icon_exercise_error : R.drawable.icon_options_b);
                    optionsCImageView.setImageResource(TextUtils.equals(tjAnswer, "C") ? R.drawable.icon_exercise_error : R.drawable.icon_options_c);
                    optionsDImageView.setImageResource(R.drawable.icon_exercise_correct);

                    optionsATextView.setTextColor(TextUtils.equals(tjAnswer, "A") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsBTextView.setTextColor(TextUtils.equals(tjAnswer, "B") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsCTextView.setTextColor(TextUtils.equals(tjAnswer, "C") ? ContextCompat.getColor(mContext, R.color.color_FE3A5F) : ContextCompat.getColor(mContext, R.color.color_333333));
                    optionsDTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A9EFE));
                    break;
            }
        }
        //解析
        helper.setText(R.id.tv_analysis_desc, item.getTexplain());
        RelativeLayout analysisLayoutContainer = helper.getView(R.id.layout_analysis_container);
        // The explanation is always shown expanded in this list, and the container is made visible
        // on every bind.
        analysisLayoutContainer.setVisibility(View.VISIBLE);

        // These register the option layouts for the library's child-click callback. A tap on an
        // option therefore reaches the listener the hosting screen sets on this adapter and is not
        // handled here.
        helper.addOnClickListener(R.id.layout_options_a);
        helper.addOnClickListener(R.id.layout_options_b);
        helper.addOnClickListener(R.id.layout_options_c);
        helper.addOnClickListener(R.id.layout_options_d);
    }

}
