/*
 * Connects the practice exam detail screen's layout to its activity: ten views are looked up in
 * the layout and stored in the activity's fields, and taps on the back, collect and submit areas
 * are sent to the activity's single onViewClicked handler. The constructor does all lookups at
 * once. unbind clears the fields and removes the three listeners, and it may run only once per
 * binding.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.galrabex.lib_base.countdownview.CountdownView;

public class PracticeExamDetailActivity_ViewBinding implements Unbinder {
    private PracticeExamDetailActivity target;

    /**
     * Click-only views are kept here, not on the activity, so that unbind can detach their
     * listeners later.
     */
    private View layoutBackView;
    private View layoutExerciseCollectedView;
    private View layoutSubmitView;

    public PracticeExamDetailActivity_ViewBinding(PracticeExamDetailActivity target) {
        // Uses the window's decor view as the search root, so any id in the whole activity layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeExamDetailActivity_ViewBinding(final PracticeExamDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, findRequiredViewAsType throws, and
        // the quoted field description goes into that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", CountdownView.class);
        target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
        target.iv_collected = Utils.findRequiredViewAsType(source, R.id.iv_collected, "field 'iv_collected'", ImageView.class);
        target.tv_collected = Utils.findRequiredViewAsType(source, R.id.tv_collected, "field 'tv_collected'", TextView.class);
        target.tv_correct_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tv_correct_count'", TextView.class);
        target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
        target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);

        // The "method 'onViewClicked'" text only labels the error if the view is missing; no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread's
        // next pass, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three areas share this handler, so the activity has to tell them apart by
                // v.getId().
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
        view = Utils.findRequiredView(source, R.id.layout_submit, "method 'onViewClicked'");
        layoutSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a second unbind call finds null and
        // throws.
        PracticeExamDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding views it no longer uses; touching
        // these fields after unbind causes a NullPointerException.
        target.tv_title = null;
        target.tv_countdown = null;
        target.rv_questions = null;
        target.iv_collected = null;
        target.tv_collected = null;
        target.tv_correct_count = null;
        target.tv_error_count = null;
        target.tv_current_index = null;
        target.tv_total = null;
        target.banner_container = null;

        // Each anonymous listener captures target, so it is removed here before the view reference
        // is dropped.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutExerciseCollectedView.setOnClickListener(null);
        layoutExerciseCollectedView = null;
        layoutSubmitView.setOnClickListener(null);
        layoutSubmitView = null;
    }
}
