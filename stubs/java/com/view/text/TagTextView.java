// Stand-in for TagTextView (com.view.text), not served by any registry here.
package com.view.text;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows tags (e.g. "单选") as white-on-blue marks before its text. Tags and text can
 * be set in either order; empty tags are left out.
 */
public class TagTextView extends AppCompatTextView {
    private String[] tags;
    private CharSequence plainText;
    private CharSequence shown;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextTag(String... tags) {
        this.tags = tags;
        setText(plainText == null ? "" : plainText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Also called from the TextView constructor (android:text); the fields have no
        // initialisers, so what is stored then stays. TextView may set its own text again.
        if (text != null && text == shown) {
            super.setText(text, type);
            return;
        }
        plainText = text;
        if (tags == null || tags.length == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            int start = builder.length();
            builder.append(' ').append(tag).append(' ');
            builder.setSpan(new BackgroundColorSpan(0xFF3A9EFE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        builder.append(text == null ? "" : text);
        shown = builder;
        super.setText(builder, type);
    }
}
