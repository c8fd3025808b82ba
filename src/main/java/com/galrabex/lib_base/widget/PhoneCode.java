/*
 * Builds its views in code: a row of six equal-width boxes, with a transparent, number-only
 * EditText limited to six characters laid over it at full size. The EditText is added last, so it
 * lies on top and receives touches while the boxes only display. Each text change goes through
 * afterTextChanged to showCode, which redraws every box from the current string and then tells the
 * listener.
 */
package com.galrabex.lib_base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification-code entry: a row of digit boxes over one hidden EditText that takes the typing.
 * onInput follows each change while the code is short; onSuccess gets the code once all boxes
 * are full.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Changing this resizes the box array, the row and the length filter together.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private EditText mEditText;
    private OnInputListener mOnInputListener;

    public PhoneCode(Context context) {
        super(context);
        init(context);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#222222"));
            // Width 0 with weight 1 splits the row evenly; each box is 48dp high with 5dp margins
            // on both sides, converted with the density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            lp.leftMargin = lp.rightMargin = (int) (5 * density);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter drops input past six characters, so the code handed on never has more than
        // six digits.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Transparent text, no background and no cursor keep the typed digits invisible, so only
        // the boxes show them.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        // Long-press is off, so no selection or paste menu appears.
        mEditText.setLongClickable(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Draws the empty state, with the first box highlighted as the next one to fill.
        showBoxes("");
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    private void showCode(String code) {
        showBoxes(code);
        if (mOnInputListener == null) {
            return;
        }
        // Deleting a digit from a full code calls onInput, not onSuccess.
        if (code.length() == CODE_LENGTH) {
            mOnInputListener.onSuccess(code);
        } else {
            mOnInputListener.onInput();
        }
    }

    private void showBoxes(String code) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CODE_LENGTH; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets a new border drawable on every change, because its stroke color
            // depends on its index and the code length.
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(4 * density);
            // The box that takes the next digit is blue, filled ones dark grey, empty ones light grey.
            int color = i == code.length() ? Color.parseColor("#2F7CF6")
                    : i < code.length() ? Color.parseColor("#666666") : Color.parseColor("#CCCCCC");
            // Example: with code "12", boxes 0 and 1 get the dark grey stroke, box 2 the blue one
            // and boxes 3 to 5 light grey; with six digits no box is blue.
            border.setStroke((int) (1.5f * density), color);
            mBoxes[i].setBackground(border);
        }
    }

    public interface OnInputListener {
        void onSuccess(String code);

        void onInput();
    }
}
