/*
 * Binds the views of a StrengthenPracticeActivity with ButterKnife. The constructor looks up ten
 * display views by id and stores them in the activity's fields. It then attaches debounced click
 * listeners to five clickable views, and each listener calls the activity's single
 * onViewClicked(View). The activity holds no fields for those five views, so the binding keeps its
 * own references, and unbind() uses them to detach the listeners. Binding must happen once the
 * layout is in place, and unbind() may run only once per binding because a second call throws.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class StrengthenPracticeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private StrengthenPracticeActivity target;

  /**
   * Kept only so unbind() can remove the click listener, since the activity has no field for this
   * view. The other four View fields serve the same purpose.
   */
  private View layoutBackView;

  private View layoutQuestionBank100View;

  private View layoutQuestionBank300View;

  private View layoutQuestionBank500View;

  private View tvStartExerciseView;

  @UiThread
  public StrengthenPracticeActivity_ViewBinding(StrengthenPracticeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrengthenPracticeActivity_ViewBinding(final StrengthenPracticeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_question_bank_100 = Utils.findRequiredViewAsType(source, R.id.iv_question_bank_100, "field 'iv_question_bank_100'", ImageView.class);
    target.iv_question_bank_flag_100 = Utils.findRequiredViewAsType(source, R.id.iv_question_bank_flag_100, "field 'iv_question_bank_flag_100'", ImageView.class);
    target.tv_question_num_100 = Utils.findRequiredViewAsType(source, R.id.tv_question_num_100, "field 'tv_question_num_100'", TextView.class);
    target.iv_question_bank_300 = Utils.findRequiredViewAsType(source, R.id.iv_question_bank_300, "field 'iv_question_bank_300'", ImageView.class);
    target.iv_question_bank_flag_300 = Utils.findRequiredViewAsType(source, R.id.iv_question_bank_flag_300, "field 'iv_question_bank_flag_300'", ImageView.class);
    target.tv_question_num_300 = Utils.findRequiredViewAsType(source, R.id.tv_question_num_300, "field 'tv_question_num_300'", TextView.class);
    target.iv_question_bank_500 = Utils.findRequiredViewAsType(source, R.id.iv_question_bank_500, "field 'iv_question_bank_500'", ImageView.class);
    target.iv_question_bank_flag_500 = Utils.findRequiredViewAsType(source, R.id.iv_question_bank_flag_500, "field 'iv_question_bank_flag_500'", ImageView.class);
    target.tv_question_num_500 = Utils.findRequiredViewAsType(source, R.id.tv_question_num_500, "field 'tv_question_num_500'", TextView.class);
    // The same local is reused for each clickable view. Each one is saved to its own field before
    // its listener is set, so unbind() can reach it again.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier debounced
    // click is still being handled, so a quick double tap does not call onViewClicked twice. The
    // activity tells the five views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question_bank_100, "method 'onViewClicked'");
    layoutQuestionBank100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question_bank_300, "method 'onViewClicked'");
    layoutQuestionBank300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question_bank_500, "method 'onViewClicked'");
    layoutQuestionBank500View = view;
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
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind() throws
    // instead of silently doing nothing.
    StrengthenPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_question_bank_100 = null;
    target.iv_question_bank_flag_100 = null;
    target.tv_question_num_100 = null;
    target.iv_question_bank_300 = null;
    target.iv_question_bank_flag_300 = null;
    target.tv_question_num_300 = null;
    target.iv_question_bank_500 = null;
    target.iv_question_bank_flag_500 = null;
    target.tv_question_num_500 = null;

    // Each anonymous listener captured the activity, so removing it breaks the path from the view
    // back to the activity before the reference is dropped.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutQuestionBank100View.setOnClickListener(null);
    layoutQuestionBank100View = null;
    layoutQuestionBank300View.setOnClickListener(null);
    layoutQuestionBank300View = null;
    layoutQuestionBank500View.setOnClickListener(null);
    layoutQuestionBank500View = null;
    tvStartExerciseView.setOnClickListener(null);
    tvStartExerciseView = null;
  }
}
