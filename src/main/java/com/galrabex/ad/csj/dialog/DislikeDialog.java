/*
 * Builds the dislike dialog's content in code: one text row per filter word from the DislikeInfo,
 * then an optional row for the personalization prompt. The two click listeners are set through
 * setters and read only when a row is tapped. They can therefore be set at any time before the
 * user taps.
 */
package com.galrabex.ad.csj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

/**
 * 自定义样式的“不喜欢”弹窗：列出不喜欢的原因，有个性化提示时再加一行“为什么看到此广告”
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Given at construction and read once in onCreate to build the rows.
     */
    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (FilterWord filterWord : mDislikeInfo.getFilterWords()) {
            // Tapping a reason first closes the dialog, then passes the chosen FilterWord to the
            // listener if one is set.
            addRow(list, filterWord.getName()).setOnClickListener(v -> {
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(filterWord);
                }
            });
        }
        PersonalizationPrompt prompt = mDislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            // Unlike the reason rows, this row leaves the dialog open when tapped.
            addRow(list, "为什么看到此广告").setOnClickListener(v -> {
                if (mOnPersonalizationPromptClick != null) {
                    mOnPersonalizationPromptClick.onClick(prompt);
                }
            });
        }
        setContentView(list);
    }

    private TextView addRow(LinearLayout list, String text) {
        // 16 dp converted to pixels: at density 2.0 each side gets 32 px of padding.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        TextView row = new TextView(getContext());
        row.setText(text);
        // setTextSize(float) takes scaled pixels, so the text follows the user's font size
        // setting.
        row.setTextSize(16);
        row.setPadding(padding, padding, padding, padding);
        list.addView(row);
        return row;
    }
}
