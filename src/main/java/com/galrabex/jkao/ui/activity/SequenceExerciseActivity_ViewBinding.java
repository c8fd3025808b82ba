/*
 * Connects SequenceExerciseActivity to its layout. The constructor looks up seven views into the
 * activity's fields and wires seven clickable views to onViewClicked, keeping each clickable view
 * in a field of its own. unbind reverses this by nulling the activity's fields and detaching every
 * listener, and it may run only once per binding.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

//顺序练习
public class SequenceExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SequenceExerciseActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View layoutBackView;

  private View tvStartExerciseView;

  private View tvSelected500View;

  private View layoutVipCourseView;

  private View layoutSelectedQuestionsView;

  private View layoutWrongCollectedView;

  private View layoutHistoryScoreView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public SequenceExerciseActivity_ViewBinding(SequenceExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SequenceExerciseActivity_ViewBinding(final SequenceExerciseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type stops the binding with an
    // exception that names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_passRate = Utils.findRequiredViewAsType(source, R.id.tv_passRate, "field 'tv_passRate'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_notAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_notAnswerCount, "field 'tv_notAnswerCount'", TextView.class);
    target.tv_wrongAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_wrongAnswerCount, "field 'tv_wrongAnswerCount'", TextView.class);
    target.tv_wrongAnswerRate = Utils.findRequiredViewAsType(source, R.id.tv_wrongAnswerRate, "field 'tv_wrongAnswerRate'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    // All seven click targets call the same onViewClicked, which tells them apart by view id, and
    // the debouncing listener drops a rapid second tap.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_exercise, "method 'onViewClicked'");
    tvStartExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_500, "method 'onViewClicked'");
    tvSelected500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip_course, "method 'onViewClicked'");
    layoutVipCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selected_questions, "method 'onViewClicked'");
    layoutSelectedQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wrong_collected, "method 'onViewClicked'");
    layoutWrongCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_history_score, "method 'onViewClicked'");
    layoutHistoryScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SequenceExerciseActivity target = this.target;
    // A second unbind throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_passRate = null;
    target.tv_desc = null;
    target.tv_notAnswerCount = null;
    target.tv_wrongAnswerCount = null;
    target.tv_wrongAnswerRate = null;
    target.banner_container = null;

    // Removing the listeners stops the views from holding the activity after unbinding, and
    // nulling the fields releases the views.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvStartExerciseView.setOnClickListener(null);
    tvStartExerciseView = null;
    tvSelected500View.setOnClickListener(null);
    tvSelected500View = null;
    layoutVipCourseView.setOnClickListener(null);
    layoutVipCourseView = null;
    layoutSelectedQuestionsView.setOnClickListener(null);
    layoutSelectedQuestionsView = null;
    layoutWrongCollectedView.setOnClickListener(null);
    layoutWrongCollectedView = null;
    layoutHistoryScoreView.setOnClickListener(null);
    layoutHistoryScoreView = null;
  }
}
