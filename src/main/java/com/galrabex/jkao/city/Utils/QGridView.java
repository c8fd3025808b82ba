package com.galrabex.jkao.city.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures to the full height of its rows. This lets it sit inside a scrolling
 * parent and show every item instead of scrolling itself.
 */
public class QGridView extends GridView {

    public QGridView(Context context)
    {
        super(context);
    }
    public QGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public QGridView(Context context, AttributeSet attrs ,int defStyle)
    {
        super(context, attrs, defStyle);
    }

    // Measure with an unbounded height so the grid expands to show all items
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits. AT_MOST
        // lets the grid take only its content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
