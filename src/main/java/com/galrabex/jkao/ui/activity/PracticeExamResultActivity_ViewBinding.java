/*
 * Connects the practice exam result screen's layout to its activity: seven display views are
 * stored in the activity's fields, and six tappable views send their clicks to the activity's
 * single onViewClicked handler. Everything is looked up in the constructor. unbind clears the
 * fields and detaches the listeners, and it may be called only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PracticeExamResultActivity_ViewBinding implements Unbinder {
    private PracticeExamResultActivity target;

    /**
     * The six click targets are held only here, because the activity keeps no field for them but
     * unbind must still remove their listeners.
     */
    private View layoutBackView;
    private View layoutCheckPaperView;
    private View layoutCheckErrorQuestionView;
    private View layoutNotDoneQuestionView;
    private View tvAnewExamView;
    private View tvRealExamModelsView;

    public PracticeExamResultActivity_ViewBinding(PracticeExamResultActivity target) {
        // The decor view is used as the root, so ids anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeExamResultActivity_ViewBinding(final PracticeExamResultActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field named in the message, if the id is missing or
        // the view is not of the given class.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civ_avatar'", CircleImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_km_desc = Utils.findRequiredViewAsType(source, R.id.tv_km_desc, "field 'tv_km_desc'", TextView.class);
        target.tv_exam_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tv_exam_time'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);

        // Only clicks are bound to this view; the description text appears in the error message if
        // the layout lacks the id.
        layoutBackView = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        // The debouncing listener ignores a repeat click that arrives before the main thread's
        // next pass, so one fast double tap cannot start two screens.
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutCheckPaperView = Utils.findRequiredView(source, R.id.layout_check_paper, "method 'onViewClicked'");
        layoutCheckPaperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutCheckErrorQuestionView = Utils.findRequiredView(source, R.id.layout_check_error_question, "method 'onViewClicked'");
        layoutCheckErrorQuestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutNotDoneQuestionView = Utils.findRequiredView(source, R.id.layout_not_done_question, "method 'onViewClicked'");
        layoutNotDoneQuestionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Retake and real-exam mode share the same handler as the navigation areas; the activity's
        // switch on view id tells them apart.
        tvAnewExamView = Utils.findRequiredView(source, R.id.tv_anew_exam, "method 'onViewClicked'");
        tvAnewExamView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        tvRealExamModelsView = Utils.findRequiredView(source, R.id.tv_real_exam_models, "method 'onViewClicked'");
        tvRealExamModelsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and then nulled, so a repeated unbind reaches the null
        // check and throws IllegalStateException.
        PracticeExamResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so code that runs after unbind must not
        // touch them.
        target.tv_title = null;
        target.civ_avatar = null;
        target.tv_user_name = null;
        target.tv_score = null;
        target.tv_km_desc = null;
        target.tv_exam_time = null;
        target.banner_container = null;

        // The listeners are removed because each one holds a reference to the activity through
        // target.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutCheckPaperView.setOnClickListener(null);
        layoutCheckPaperView = null;
        layoutCheckErrorQuestionView.setOnClickListener(null);
        layoutCheckErrorQuestionView = null;
        layoutNotDoneQuestionView.setOnClickListener(null);
        layoutNotDoneQuestionView = null;
        tvAnewExamView.setOnClickListener(null);
        tvAnewExamView = null;
        tvRealExamModelsView.setOnClickListener(null);
        tvRealExamModelsView = null;
    }
}
