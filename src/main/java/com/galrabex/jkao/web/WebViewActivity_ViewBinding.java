/*
 * Binds WebViewActivity's title, web view and progress bar fields by id under a root view, and
 * sends layout_back clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view, so it has to run after the content view is set. A missing or mistyped view throws at bind
 * time. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.galrabex.jkao.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View layoutBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // The field named titleToolbar is bound to the view with id tv_title.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleToolbar'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.web_view = null;
    target.progress = null;

    // The click listener is detached so the back view stops holding the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
