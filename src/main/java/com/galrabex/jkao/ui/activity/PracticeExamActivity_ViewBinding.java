/*
 * Connects a PracticeExamActivity to its views. The constructor finds six views by id and stores
 * each in the matching activity field, then gives three clickable views debounced listeners that
 * all call onViewClicked, which branches on the view id. unbind undoes these steps. It can run
 * only once, since a second call finds target already null and throws.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class PracticeExamActivity_ViewBinding implements Unbinder {
    private PracticeExamActivity target;

    private View layoutBackView;
    private View tvStartExamView;
    private View tvRealExamModelsView;

    /**
     * Uses the window's decor view as the root, so every lookup below searches the whole activity
     * window.
     */
    public PracticeExamActivity_ViewBinding(PracticeExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PracticeExamActivity_ViewBinding(final PracticeExamActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_exam_car_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_car_type, "field 'tv_exam_car_type'", TextView.class);
        target.tv_exam_standard = Utils.findRequiredViewAsType(source, R.id.tv_exam_standard, "field 'tv_exam_standard'", TextView.class);
        target.tv_exam_pass_desc = Utils.findRequiredViewAsType(source, R.id.tv_exam_pass_desc, "field 'tv_exam_pass_desc'", TextView.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on start does not
        // send two exam requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_exam, "method 'onViewClicked'");
        tvStartExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_real_exam_models, "method 'onViewClicked'");
        tvRealExamModelsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared right after the null check, so any later unbind call fails rather
        // than clearing things twice.
        PracticeExamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_exam_car_type = null;
        target.tv_exam_standard = null;
        target.tv_exam_pass_desc = null;
        target.tv_rule = null;
        target.banner_container = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        tvStartExamView.setOnClickListener(null);
        tvStartExamView = null;
        tvRealExamModelsView.setOnClickListener(null);
        tvRealExamModelsView = null;
    }
}
