/*
 * Binds ExamExplanationActivity's title view and routes clicks on the back layout and the submit
 * button to onViewClicked(View), which branches on the view id. unbind() clears the title field
 * and both listeners, and it throws if called a second time because target is nulled first.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class ExamExplanationActivity_ViewBinding implements Unbinder {
  private ExamExplanationActivity target;

  private View layoutBackView;

  private View tvSubmitView;

  public ExamExplanationActivity_ViewBinding(ExamExplanationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExamExplanationActivity_ViewBinding(final ExamExplanationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Back and submit are click-only: they have no activity field, so these views are held here
    // just to detach their listeners in unbind().
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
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
    ExamExplanationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
