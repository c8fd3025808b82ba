/*
 * Counts down against SystemClock.elapsedRealtime. start records an end time and calls update,
 * which shows the time left, fires the interval listener when a new whole interval has passed, and
 * reposts itself on the main-thread handler. Once nothing is left it calls the end listener
 * instead. Because update recomputes the remainder from the end time, late wakeups do not make the
 * display drift.
 */
package com.galrabex.lib_base.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as mm:ss (hh:mm:ss from one hour up), counting down on the main thread.
 */
public class CountdownView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The length passed to start, clamped at 0; update subtracts the remainder from it to get the
     * time passed.
     */
    private long mTotal;
    private long mEndTime;
    private boolean mRunning;
    private long mInterval;
    /**
     * How many whole intervals the listener has been told about; this stops repeated wakeups
     * within one interval from calling it again.
     */
    private long mIntervalsFired;
    private OnCountdownIntervalListener mIntervalListener;
    private OnCountdownEndListener mEndListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts (or restarts) counting down from millis.
     */
    public void start(long millis) {
        mHandler.removeCallbacks(mTick);
        // A negative length counts as 0, so update shows 00:00 and ends at once.
        mTotal = Math.max(0, millis);
        mEndTime = SystemClock.elapsedRealtime() + mTotal;
        mIntervalsFired = 0;
        mRunning = true;
        update();
    }

    /**
     * The listener is called every interval millis of elapsed time.
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        mInterval = interval;
        mIntervalListener = listener;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    private void update() {
        long remain = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        setText(format(remain));
        long passed = mTotal - remain;
        // Example: with interval 1000 and 2500 ms passed, 2500/1000 is 2, which is above 1 fired,
        // so the listener runs once and the count becomes 2. A stall that skips several intervals
        // still gives only one call.
        if (mIntervalListener != null && mInterval > 0 && passed / mInterval > mIntervalsFired) {
            mIntervalsFired = passed / mInterval;
            mIntervalListener.onInterval(this, remain);
        }
        if (remain == 0) {
            mRunning = false;
            if (mEndListener != null) {
                mEndListener.onEnd(this);
            }
            return;
        }
        // Wake at the next whole second of the display, or earlier for the next interval.
        long delay = remain % 1000 == 0 ? 1000 : remain % 1000;
        if (mIntervalListener != null && mInterval > 0) {
            // Example: 4300 ms left gives 300 ms to the next second; with a 250 ms interval and
            // 700 ms passed, 250 - 200 lowers the delay to 50 ms.
            delay = Math.min(delay, mInterval - passed % mInterval);
        }
        mHandler.postDelayed(mTick, Math.min(delay, remain));
    }

    private static String format(long remain) {
        // Rounds up to whole seconds, so 1 ms left still shows 00:01 and 00:00 appears only at the
        // end; 3661000 ms shows 01:01:01.
        long seconds = (remain + 999) / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A running count catches up at once on reattach, and ends there if the end time passed
        // while the view was detached.
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the end time; counting resumes if the view is attached again.
        mHandler.removeCallbacks(mTick);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
