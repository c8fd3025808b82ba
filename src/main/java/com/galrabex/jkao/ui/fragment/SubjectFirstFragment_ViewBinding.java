/*
 * Connects SubjectFirstFragment to its inflated layout. The constructor looks up the banner, the
 * two progress circles and the two text views into the fragment's fields, then attaches a click
 * listener to each of ten tile layouts that forwards to onViewClicked. Each tile view is kept in a
 * field so unbind can detach its listener later. unbind clears all of this and may run only once.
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

public class SubjectFirstFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which doubles as the marker that bindings are
   * already cleared.
   */
  private SubjectFirstFragment target;

  /**
   * Tile views are held only so unbind can remove their click listeners.
   */
  private View layoutSequenceExercise;

  private View layoutVipCourse;

  private View layoutSelectedQuestions;

  private View layoutImageExercise;

  private View layoutIntensifyExercise;

  private View layoutPracticeExam;

  private View layoutRandomExercise;

  private View layoutRealExam;

  private View layoutWrongCollected;

  private View layoutHistoryScore;

  /**
   * Required lookups throw when the layout lacks an id or the view has another type; the quoted
   * field or method name goes into that error message.
   */
  public SubjectFirstFragment_ViewBinding(SubjectFirstFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dc_sequence_exercise = Utils.findRequiredViewAsType(source, R.id.dc_sequence_exercise, "field 'dc_sequence_exercise'", DottedCircleView.class);
    target.tv_sequence_exercise_process = Utils.findRequiredViewAsType(source, R.id.tv_sequence_exercise_process, "field 'tv_sequence_exercise_process'", TextView.class);
    target.dc_practice_exam = Utils.findRequiredViewAsType(source, R.id.dc_practice_exam, "field 'dc_practice_exam'", DottedCircleView.class);
    target.tv_top_score = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tv_top_score'", TextView.class);
    // Each tile is looked up as a plain View because only its click is used, not its type.
    view = Utils.findRequiredView(source, R.id.layout_sequence_exercise, "method 'onViewClicked'");
    layoutSequenceExercise = view;
    // DebouncingOnClickListener drops a click that follows another before its debounce resets, so
    // a fast double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for the other nine tiles; all ten share onViewClicked, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.layout_vip_course, "method 'onViewClicked'");
    layoutVipCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selected_questions, "method 'onViewClicked'");
    layoutSelectedQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_image_exercise, "method 'onViewClicked'");
    layoutImageExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_intensify_exercise, "method 'onViewClicked'");
    layoutIntensifyExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_practice_exam, "method 'onViewClicked'");
    layoutPracticeExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_random_exercise, "method 'onViewClicked'");
    layoutRandomExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_real_exam, "method 'onViewClicked'");
    layoutRealExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wrong_collected, "method 'onViewClicked'");
    layoutWrongCollected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history_score, "method 'onViewClicked'");
    layoutHistoryScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view fields and the tile listeners so neither keeps the other alive
   * after the view is gone.
   */
  @Override
  public void unbind() {
    SubjectFirstFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields go back to null, so code touching them after unbind sees null rather
    // than stale views.
    target.banner = null;
    target.dc_sequence_exercise = null;
    target.tv_sequence_exercise_process = null;
    target.dc_practice_exam = null;
    target.tv_top_score = null;

    // Removing each listener drops the tile view's reference to the fragment before the field
    // itself is cleared.
    layoutSequenceExercise.setOnClickListener(null);
    layoutSequenceExercise = null;
    layoutVipCourse.setOnClickListener(null);
    layoutVipCourse = null;
    layoutSelectedQuestions.setOnClickListener(null);
    layoutSelectedQuestions = null;
    layoutImageExercise.setOnClickListener(null);
    layoutImageExercise = null;
    layoutIntensifyExercise.setOnClickListener(null);
    layoutIntensifyExercise = null;
    layoutPracticeExam.setOnClickListener(null);
    layoutPracticeExam = null;
    layoutRandomExercise.setOnClickListener(null);
    layoutRandomExercise = null;
    layoutRealExam.setOnClickListener(null);
    layoutRealExam = null;
    layoutWrongCollected.setOnClickListener(null);
    layoutWrongCollected = null;
    layoutHistoryScore.setOnClickListener(null);
    layoutHistoryScore = null;
  }
}
