/*
 * Wires ExamAnswerActivity's views for Butter Knife. The constructor finds each id under a root
 * view and stores it in the activity's fields. Clicks on the four answer buttons, confirm, the
 * question photo, previous, next and submit all go to the single onViewClicked(View) method, which
 * must tell them apart by id. unbind() reverses this once: it clears the activity fields and
 * detaches every listener so the activity and its layout can be released.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.galrabex.lib_base.countdownview.CountdownView;

public class ExamAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which also marks the binding as spent, so a
   * second unbind() throws.
   */
  private ExamAnswerActivity target;

  /**
   * These views are kept only so unbind() can remove their click listeners; the activity fields
   * may hold the same objects but are cleared separately.
   */
  private View tvAnswerAView;

  private View tvAnswerBView;

  private View tvAnswerCView;

  private View tvAnswerDView;

  private View tvAnswerConfirmView;

  private View ivQuestionPhotoView;

  private View tvPreviousView;

  private View tvNextView;

  private View tvSubmitView;

  public ExamAnswerActivity_ViewBinding(ExamAnswerActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set on the
    // window; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExamAnswerActivity_ViewBinding(final ExamAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore breaks activity start-up instead of leaving a null field.
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_exam_number = Utils.findRequiredViewAsType(source, R.id.tv_exam_number, "field 'tv_exam_number'", TextView.class);
    target.tv_exam_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tv_exam_time'", TextView.class);
    target.tv_exam_pass_desc = Utils.findRequiredViewAsType(source, R.id.tv_exam_pass_desc, "field 'tv_exam_pass_desc'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_options_a = Utils.findRequiredViewAsType(source, R.id.tv_options_a, "field 'tv_options_a'", TextView.class);
    target.tv_options_b = Utils.findRequiredViewAsType(source, R.id.tv_options_b, "field 'tv_options_b'", TextView.class);
    target.tv_options_c = Utils.findRequiredViewAsType(source, R.id.tv_options_c, "field 'tv_options_c'", TextView.class);
    target.tv_options_d = Utils.findRequiredViewAsType(source, R.id.tv_options_d, "field 'tv_options_d'", TextView.class);
    // A view that is both a field and a click target is fetched once, cast into the field,
    // remembered for unbind() and then given a listener. The description names both uses, so a
    // lookup failure points at either one.
    view = Utils.findRequiredView(source, R.id.tv_answer_a, "field 'tv_answer_a' and method 'onViewClicked'");
    target.tv_answer_a = Utils.castView(view, R.id.tv_answer_a, "field 'tv_answer_a'", TextView.class);
    tvAnswerAView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a quick
    // double tap on an answer reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_b, "field 'tv_answer_b' and method 'onViewClicked'");
    target.tv_answer_b = Utils.castView(view, R.id.tv_answer_b, "field 'tv_answer_b'", TextView.class);
    tvAnswerBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_c, "field 'tv_answer_c' and method 'onViewClicked'");
    target.tv_answer_c = Utils.castView(view, R.id.tv_answer_c, "field 'tv_answer_c'", TextView.class);
    tvAnswerCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_d, "field 'tv_answer_d' and method 'onViewClicked'");
    target.tv_answer_d = Utils.castView(view, R.id.tv_answer_d, "field 'tv_answer_d'", TextView.class);
    tvAnswerDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_confirm, "field 'tv_answer_confirm' and method 'onViewClicked'");
    target.tv_answer_confirm = Utils.castView(view, R.id.tv_answer_confirm, "field 'tv_answer_confirm'", TextView.class);
    tvAnswerConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_countdown must be the library's CountdownView type, not a plain TextView, despite its
    // prefix.
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", CountdownView.class);
    target.tv_question_tip = Utils.findRequiredViewAsType(source, R.id.tv_question_tip, "field 'tv_question_tip'", TextView.class);
    target.rv_answer_list = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rv_answer_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_question_photo, "field 'iv_question_photo' and method 'onViewClicked'");
    target.iv_question_photo = Utils.castView(view, R.id.iv_question_photo, "field 'iv_question_photo'", ImageView.class);
    ivQuestionPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Previous, next and submit have no activity field; only the listener is attached, and the
    // view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamAnswerActivity target = this.target;
    // this.target is cleared before anything else, so a repeated unbind() fails at this check
    // instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exam_type = null;
    target.tv_user_name = null;
    target.tv_exam_number = null;
    target.tv_exam_time = null;
    target.tv_exam_pass_desc = null;
    target.tv_question = null;
    target.tv_options_a = null;
    target.tv_options_b = null;
    target.tv_options_c = null;
    target.tv_options_d = null;
    target.tv_answer_a = null;
    target.tv_answer_b = null;
    target.tv_answer_c = null;
    target.tv_answer_d = null;
    target.tv_answer_confirm = null;
    target.tv_countdown = null;
    target.tv_question_tip = null;
    target.rv_answer_list = null;
    target.iv_question_photo = null;

    // Each anonymous listener holds the activity as target, so a listener left in place would keep
    // the activity reachable from any view that outlives it.
    tvAnswerAView.setOnClickListener(null);
    tvAnswerAView = null;
    tvAnswerBView.setOnClickListener(null);
    tvAnswerBView = null;
    tvAnswerCView.setOnClickListener(null);
    tvAnswerCView = null;
    tvAnswerDView.setOnClickListener(null);
    tvAnswerDView = null;
    tvAnswerConfirmView.setOnClickListener(null);
    tvAnswerConfirmView = null;
    ivQuestionPhotoView.setOnClickListener(null);
    ivQuestionPhotoView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
