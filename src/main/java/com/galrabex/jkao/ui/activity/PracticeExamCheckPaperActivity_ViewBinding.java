/*
 * Binds the activity's views to its fields by resource id and routes clicks on the back and
 * collect layouts to onViewClicked. Construction does all the lookups at once, and unbind reverses
 * them.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class PracticeExamCheckPaperActivity_ViewBinding implements Unbinder {
  private PracticeExamCheckPaperActivity target;

  private View layoutBackView;

  private View layoutExerciseCollectedView;

  @UiThread
  public PracticeExamCheckPaperActivity_ViewBinding(PracticeExamCheckPaperActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeExamCheckPaperActivity_ViewBinding(final PracticeExamCheckPaperActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails with an error naming the field in the quoted text if the id is missing or the
    // view has another type. A layout without one of these views fails here, not later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
    target.iv_collected = Utils.findRequiredViewAsType(source, R.id.iv_collected, "field 'iv_collected'", ImageView.class);
    target.tv_collected = Utils.findRequiredViewAsType(source, R.id.tv_collected, "field 'tv_collected'", TextView.class);
    target.layout_exercise_correct = Utils.findRequiredViewAsType(source, R.id.layout_exercise_correct, "field 'layout_exercise_correct'", RelativeLayout.class);
    target.tv_correct_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tv_correct_count'", TextView.class);
    target.layout_exercise_error = Utils.findRequiredViewAsType(source, R.id.layout_exercise_error, "field 'layout_exercise_error'", RelativeLayout.class);
    target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap on collect does not
    // start two requests.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the target first, so a second call throws instead of writing nulls into fields that
    // are already gone.
    PracticeExamCheckPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_questions = null;
    target.iv_collected = null;
    target.tv_collected = null;
    target.layout_exercise_correct = null;
    target.tv_correct_count = null;
    target.layout_exercise_error = null;
    target.tv_error_count = null;
    target.tv_current_index = null;
    target.tv_total = null;
    target.banner_container = null;

    // Drops the click listeners, which hold the activity, so the views no longer reach it after
    // unbind.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutExerciseCollectedView.setOnClickListener(null);
    layoutExerciseCollectedView = null;
  }
}
