/*
 * Binds AnswerFavoritesInfoActivity's @BindView fields and its @OnClick method to the views of its
 * layout, and undoes all of that in unbind.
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

public class AnswerFavoritesInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and uses the null to detect a second call.
   */
  private AnswerFavoritesInfoActivity target;

  /**
   * Kept so unbind can remove its click listener; layoutExerciseCollectedView below serves the
   * same purpose.
   */
  private View layoutBackView;

  private View layoutExerciseCollectedView;

  @UiThread
  public AnswerFavoritesInfoActivity_ViewBinding(AnswerFavoritesInfoActivity target) {
    // An activity is bound against its window's decor view, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerFavoritesInfoActivity_ViewBinding(final AnswerFavoritesInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the view is missing or has another
    // type, so a layout mismatch shows up when the activity binds.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_answer_favorites = Utils.findRequiredViewAsType(source, R.id.rv_answer_favorites, "field 'rv_answer_favorites'", RecyclerView.class);
    target.iv_collected = Utils.findRequiredViewAsType(source, R.id.iv_collected, "field 'iv_collected'", ImageView.class);
    target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled;
    // both views call the same onViewClicked, which switches on the view id.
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
    AnswerFavoritesInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners lets the views and the activity be released
    // independently of each other.
    target.tv_title = null;
    target.rv_answer_favorites = null;
    target.iv_collected = null;
    target.tv_current_index = null;
    target.tv_total = null;
    target.banner_container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutExerciseCollectedView.setOnClickListener(null);
    layoutExerciseCollectedView = null;
  }
}
