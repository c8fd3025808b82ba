/*
 * Wires ErrorBookActivity's annotated view fields to the layout and routes clicks from five views
 * to its single onViewClicked, then undoes all of it in unbind. Each lookup is by id and fails
 * during construction if a required view is missing or is not of the field's type, so the layout
 * must contain every listed id. Four of the clickable views also fill a field, while the back
 * button is only a click source. Each clickable view is held in its own field so unbind can remove
 * its listener, and unbind may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class ErrorBookActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null marks the bindings as already cleared.
   */
  private ErrorBookActivity target;

  /**
   * This field and the next four hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View layoutTabErrorsView;

  private View layoutTabCollectView;

  private View tvTodayCheckMoreView;

  private View tvAllCheckMoreView;

  private View layoutBackView;

  @UiThread
  public ErrorBookActivity_ViewBinding(ErrorBookActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorBookActivity_ViewBinding(final ErrorBookActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a cast, because the field is a plain View.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The raw view is needed both for the field and for the listener. It is found once and then
    // cast separately, and the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_tab_errors, "field 'layout_tab_errors' and method 'onViewClicked'");
    target.layout_tab_errors = Utils.castView(view, R.id.layout_tab_errors, "field 'layout_tab_errors'", RelativeLayout.class);
    layoutTabErrorsView = view;
    // Every clickable view forwards to the same onViewClicked, which switches on the view id.
    // Rapid repeat clicks are filtered out first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_errors = Utils.findRequiredViewAsType(source, R.id.tv_tab_errors, "field 'tv_tab_errors'", TextView.class);
    // Both indicators are plain Views, so no cast is applied.
    target.view_indicator_errors = Utils.findRequiredView(source, R.id.view_indicator_errors, "field 'view_indicator_errors'");
    view = Utils.findRequiredView(source, R.id.layout_tab_collect, "field 'layout_tab_collect' and method 'onViewClicked'");
    target.layout_tab_collect = Utils.castView(view, R.id.layout_tab_collect, "field 'layout_tab_collect'", RelativeLayout.class);
    layoutTabCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tab_collect = Utils.findRequiredViewAsType(source, R.id.tv_tab_collect, "field 'tv_tab_collect'", TextView.class);
    target.view_indicator_collect = Utils.findRequiredView(source, R.id.view_indicator_collect, "field 'view_indicator_collect'");
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_today_total = Utils.findRequiredViewAsType(source, R.id.tv_today_total, "field 'tv_today_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_check_more, "field 'tv_today_check_more' and method 'onViewClicked'");
    target.tv_today_check_more = Utils.castView(view, R.id.tv_today_check_more, "field 'tv_today_check_more'", TextView.class);
    tvTodayCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_all_total = Utils.findRequiredViewAsType(source, R.id.tv_all_total, "field 'tv_all_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_check_more, "field 'tv_all_check_more' and method 'onViewClicked'");
    target.tv_all_check_more = Utils.castView(view, R.id.tv_all_check_more, "field 'tv_all_check_more'", TextView.class);
    tvAllCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    // The back button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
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
    ErrorBookActivity target = this.target;
    // A second call throws IllegalStateException instead of failing on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views.
    target.layout_title = null;
    target.tv_title = null;
    target.nestedScrollView = null;
    target.layout_tab_errors = null;
    target.tv_tab_errors = null;
    target.view_indicator_errors = null;
    target.layout_tab_collect = null;
    target.tv_tab_collect = null;
    target.view_indicator_collect = null;
    target.tv_today = null;
    target.tv_today_total = null;
    target.tv_today_check_more = null;
    target.tv_all = null;
    target.tv_all_total = null;
    target.tv_all_check_more = null;
    target.rv_questions = null;
    target.banner_container = null;

    // Removing each listener leaves the views without the anonymous listeners that reference the
    // activity, and nulling the held view then drops the binding's own reference.
    layoutTabErrorsView.setOnClickListener(null);
    layoutTabErrorsView = null;
    layoutTabCollectView.setOnClickListener(null);
    layoutTabCollectView = null;
    tvTodayCheckMoreView.setOnClickListener(null);
    tvTodayCheckMoreView = null;
    tvAllCheckMoreView.setOnClickListener(null);
    tvAllCheckMoreView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
