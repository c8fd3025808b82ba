/*
 * Wires AboutUsActivity to its layout. The constructor finds three required TextViews and three
 * clickable views under a root view, and points each click at onViewClicked. The clickable views
 * are kept in fields so that unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's text fields are null.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

/**
 * Binds the about screen's texts and routes the back view and both document rows to onViewClicked.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View layoutBackView;

  private View layoutPrivacyAgreementView;

  private View layoutUserAgreementView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView, and the quoted field name appears in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy_agreement, "method 'onViewClicked'");
    layoutPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_agreement, "method 'onViewClicked'");
    layoutUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_app_name = null;
    target.tv_version = null;

    // Removing the listeners stops the views from reaching the activity through their click
    // handlers.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutPrivacyAgreementView.setOnClickListener(null);
    layoutPrivacyAgreementView = null;
    layoutUserAgreementView.setOnClickListener(null);
    layoutUserAgreementView = null;
  }
}
