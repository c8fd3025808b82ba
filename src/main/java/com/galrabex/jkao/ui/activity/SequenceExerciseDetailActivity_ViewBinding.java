/*
 * Binds SequenceExerciseDetailActivity's views: ten view fields are filled from the layout, and
 * six clickable views are wired to the activity's onViewClicked. unbind clears the ten fields and
 * detaches the six listeners, and it throws if called a second time.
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

public class SequenceExerciseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private SequenceExerciseDetailActivity target;

  /**
   * Both tabs are also fields of the activity, while back, collected, progress and settings are
   * kept here only so their listeners can be detached.
   */
  private View tvTab1View;

  private View tvTab2View;

  private View layoutBackView;

  private View layoutExerciseCollectedView;

  private View layoutExerciseProgressView;

  private View layoutSettingsView;

  /**
   * Uses the decor view as the search root, so the activity's layout must already be inflated.
   */
  public SequenceExerciseDetailActivity_ViewBinding(SequenceExerciseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SequenceExerciseDetailActivity_ViewBinding(final SequenceExerciseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each tab is looked up once as a plain view for the click listener and then cast to TextView
    // for the field. The message names both uses, so an absent id reports both.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onViewClicked'");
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
    // Required lookups: a missing id or a view of the wrong type stops the binding with an
    // exception naming the field.
    target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
    target.iv_collected = Utils.findRequiredViewAsType(source, R.id.iv_collected, "field 'iv_collected'", ImageView.class);
    target.tv_collected = Utils.findRequiredViewAsType(source, R.id.tv_collected, "field 'tv_collected'", TextView.class);
    target.tv_correct_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tv_correct_count'", TextView.class);
    target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    // Back, collected, progress and settings share onViewClicked with the tabs; the activity tells
    // them apart by id, and debouncing drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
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
    view = Utils.findRequiredView(source, R.id.layout_exercise_progress, "method 'onViewClicked'");
    layoutExerciseProgressView = view;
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
    SequenceExerciseDetailActivity target = this.target;
    // Guards against a second unbind on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners drops their references to the activity, and nulling the fields above
    // lets the views be released with it.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutExerciseCollectedView.setOnClickListener(null);
    layoutExerciseCollectedView = null;
    layoutExerciseProgressView.setOnClickListener(null);
    layoutExerciseProgressView = null;
    layoutSettingsView.setOnClickListener(null);
    layoutSettingsView = null;
  }
}
