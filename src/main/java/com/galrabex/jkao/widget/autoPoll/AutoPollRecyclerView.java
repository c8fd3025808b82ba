package com.galrabex.jkao.widget.autoPoll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once started, keeps scrolling its items upward by a small step.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long STEP_DELAY_MS = 16;
    private static final int STEP_PX = 2;

    private boolean mRunning;

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            scrollBy(STEP_PX, STEP_PX);
            postDelayed(this, STEP_DELAY_MS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Starts scrolling; a second call restarts it instead of doubling the speed. */
    public void start() {
        stop();
        mRunning = true;
        postDelayed(mPollTask, STEP_DELAY_MS);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mPollTask);
    }
}
