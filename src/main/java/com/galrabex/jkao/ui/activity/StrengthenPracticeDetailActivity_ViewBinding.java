/*
 * Binds StrengthenPracticeDetailActivity's views with ButterKnife. Two tab views are both stored
 * in activity fields and given click listeners. Eight more views (a RecyclerView, text and image
 * views and a RelativeLayout) are only stored, and three further views only get click listeners.
 * Every listener forwards to the activity's onViewClicked(View), which has to tell the source
 * views apart itself. The binding keeps its own reference to each view that carries a listener so
 * unbind() can detach it, and unbind() clears the activity fields and may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class StrengthenPracticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value marks the binding as already released.
     */
    private StrengthenPracticeDetailActivity target;

    /**
     * Holds the same view as target.tv_tab1. unbind() nulls the activity field first, so this copy
     * is what lets the listener be removed afterwards.
     */
    private View tvTab1View;

    private View tvTab2View;

    private View layoutBackView;

    private View layoutExerciseCollectedView;

    private View layoutSettingsView;

    @UiThread
    public StrengthenPracticeDetailActivity_ViewBinding(StrengthenPracticeDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StrengthenPracticeDetailActivity_ViewBinding(final StrengthenPracticeDetailActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // The view is looked up once and then cast because it serves both as a field and as a
        // click source. The description names both uses, so a missing id reports which binding
        // failed.
        view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onViewClicked'");
        // castView throws if the view found under this id is not a TextView.
        target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
        tvTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onViewClicked'");
        target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        tvTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All of these views are required: a layout that lacks any of these ids, or holds a view
        // of another class under one, makes construction throw.
        target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
        target.iv_collected = Utils.findRequiredViewAsType(source, R.id.iv_collected, "field 'iv_collected'", ImageView.class);
        target.tv_collected = Utils.findRequiredViewAsType(source, R.id.tv_collected, "field 'tv_collected'", TextView.class);
        target.tv_correct_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tv_correct_count'", TextView.class);
        target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
        target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
        // These three views are bound for clicks only and are never stored on the activity.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
        // A second tap that lands before the first click has been handled is ignored by the
        // debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_exercise_collected, "method 'onViewClicked'");
        layoutExerciseCollectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_settings, "method 'onViewClicked'");
        layoutSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StrengthenPracticeDetailActivity target = this.target;
        // Throws on a second call, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any code in the activity that reads them gets null, so
        // view access must not outlive unbind().
        target.tv_tab1 = null;
        target.tv_tab2 = null;
        target.rv_questions = null;
        target.iv_collected = null;
        target.tv_collected = null;
        target.tv_correct_count = null;
        target.tv_error_count = null;
        target.tv_current_index = null;
        target.tv_total = null;
        target.banner_container = null;

        // Each anonymous listener captured the activity, so detaching it removes the reference
        // held by the view.
        tvTab1View.setOnClickListener(null);
        tvTab1View = null;
        tvTab2View.setOnClickListener(null);
        tvTab2View = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutExerciseCollectedView.setOnClickListener(null);
        layoutExerciseCollectedView = null;
        layoutSettingsView.setOnClickListener(null);
        layoutSettingsView = null;
    }
}
