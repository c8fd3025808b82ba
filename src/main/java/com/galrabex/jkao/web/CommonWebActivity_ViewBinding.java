/*
 * Binds CommonWebActivity's view fields to views found by id under a root view, and sends clicks
 * on layout_back to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root, so it has to be called after the activity's content view is set. Each findRequired
 * call throws if the id is missing or the view has another type. unbind clears those fields and
 * the click listener, and a second unbind throws.
 */
package com.galrabex.jkao.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View layoutBackView;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores extra clicks that arrive before the first
    // one is handled, so a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    // The target is nulled first, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.tv_title = null;
    target.web_view = null;
    target.progress = null;
    target.banner_container = null;

    // The listener is removed so the back view no longer holds this binding and the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
