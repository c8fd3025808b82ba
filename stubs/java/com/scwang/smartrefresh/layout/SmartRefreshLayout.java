// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. Pulling the content down past the header height, while the content is
 * scrolled to its top, shows a text header and calls the OnRefreshListener on release; the header
 * stays until finishRefresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float startY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header, and the pull that triggers a refresh, are 60dp tall in this stub;
        // SmartRefreshLayout's default header height is 100dp, so a refresh starts after a shorter
        // pull here.
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF666666);
        header.setText("下拉刷新");
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        header.setTranslationY(-headerHeight);
    }

    /**
     * This stub returns nothing; SmartRefreshLayout returns the RefreshLayout, so calls on it can
     * be chained.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            moveTo(0);
        }, Math.max(0, delayed));
        return this;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveTo(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setTranslationY(y - headerHeight);
        if (refreshing) {
            header.setText("正在刷新...");
        } else {
            header.setText(y >= headerHeight ? "释放立即刷新" : "下拉刷新");
        }
    }

    private boolean startsPull(float y) {
        return !refreshing && isEnabled() && y - downY > touchSlop && !canScrollUp(content());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(ev.getY())) {
                    dragging = true;
                    startY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(ev.getY())) {
                    dragging = true;
                    startY = ev.getY();
                }
                if (dragging) {
                    moveTo(Math.max(0, (ev.getY() - startY) / 2 + touchSlop));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        moveTo(headerHeight);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
