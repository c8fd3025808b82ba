/*
 * Connects the fragment's annotated fields and click handler to its layout. The constructor looks
 * up five display views and ten tile layouts in the given root view, and points every tile's click
 * at onViewClicked. The tile views are kept so unbind can detach their listeners and null the
 * fragment's fields; calling unbind a second time throws.
 */
package com.galrabex.jkao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.galrabex.jkao.widget.DottedCircleView;
import com.youth.banner.Banner;

public class SubjectFourthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a repeated call.
   */
  private SubjectFourthFragment target;

  /**
   * Each tile view is held only so unbind can remove its click listener later.
   */
  private View viewSequenceExercise;
  private View viewVipCourse;
  private View viewSelectedQuestions;
  private View viewImageExercise;
  private View viewIntensifyExercise;
  private View viewPracticeExam;
  private View viewRandomExercise;
  private View viewRealExam;
  private View viewWrongCollected;
  private View viewHistoryScore;

  /**
   * Assumes source contains every listed id. A missing view, or one of the wrong type, makes the
   * lookup throw, and the quoted field or method name appears in the error message.
   */
  public SubjectFourthFragment_ViewBinding(final SubjectFourthFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dc_sequence_exercise = Utils.findRequiredViewAsType(source, R.id.dc_sequence_exercise, "field 'dc_sequence_exercise'", DottedCircleView.class);
    target.tv_sequence_exercise_process = Utils.findRequiredViewAsType(source, R.id.tv_sequence_exercise_process, "field 'tv_sequence_exercise_process'", TextView.class);
    target.dc_practice_exam = Utils.findRequiredViewAsType(source, R.id.dc_practice_exam, "field 'dc_practice_exam'", DottedCircleView.class);
    target.tv_top_score = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tv_top_score'", TextView.class);
    // Tiles are looked up as plain Views because only their click is needed; all ten share
    // onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.layout_sequence_exercise, "method 'onViewClicked'");
    viewSequenceExercise = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip_course, "method 'onViewClicked'");
    viewVipCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selected_questions, "method 'onViewClicked'");
    viewSelectedQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_image_exercise, "method 'onViewClicked'");
    viewImageExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_intensify_exercise, "method 'onViewClicked'");
    viewIntensifyExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_practice_exam, "method 'onViewClicked'");
    viewPracticeExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_random_exercise, "method 'onViewClicked'");
    viewRandomExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_real_exam, "method 'onViewClicked'");
    viewRealExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wrong_collected, "method 'onViewClicked'");
    viewWrongCollected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history_score, "method 'onViewClicked'");
    viewHistoryScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Order matters: target is read and cleared first, so a second call hits the null check and
   * throws before touching any view.
   */
  @Override
  public void unbind() {
    SubjectFourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no view references once its views are gone.
    target.banner = null;
    target.dc_sequence_exercise = null;
    target.tv_sequence_exercise_process = null;
    target.dc_practice_exam = null;
    target.tv_top_score = null;

    // Removing each listener drops the anonymous listener, which holds target, from the view
    // before the reference is cleared.
    viewSequenceExercise.setOnClickListener(null);
    viewSequenceExercise = null;
    viewVipCourse.setOnClickListener(null);
    viewVipCourse = null;
    viewSelectedQuestions.setOnClickListener(null);
    viewSelectedQuestions = null;
    viewImageExercise.setOnClickListener(null);
    viewImageExercise = null;
    viewIntensifyExercise.setOnClickListener(null);
    viewIntensifyExercise = null;
    viewPracticeExam.setOnClickListener(null);
    viewPracticeExam = null;
    viewRandomExercise.setOnClickListener(null);
    viewRandomExercise = null;
    viewRealExam.setOnClickListener(null);
    viewRealExam = null;
    viewWrongCollected.setOnClickListener(null);
    viewWrongCollected = null;
    viewHistoryScore.setOnClickListener(null);
    viewHistoryScore = null;
  }
}
