/*
 * Connects SettingsActivity's annotated fields and its onViewClicked handler to views found under
 * a root view, and undoes this in unbind. It assigns five fields and gives six views a debouncing
 * click listener that passes the clicked view on. It keeps each clicked view so unbind can remove
 * that view's listener. Every lookup is required, so a missing id or a wrong type throws at
 * construction with the quoted field or method description.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View layoutDestroyAccountView;

  private View layoutDestroyAccountCancelView;

  private View layoutBackView;

  private View layoutUserAgreementView;

  private View layoutPrivacyAgreementView;

  private View tvLoginOutView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.layout_destroy_account, "field 'layout_destroy_account' and method 'onViewClicked'");
    target.layout_destroy_account = Utils.castView(view, R.id.layout_destroy_account, "field 'layout_destroy_account'", RelativeLayout.class);
    layoutDestroyAccountView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_destroy_account_cancel, "field 'layout_destroy_account_cancel' and method 'onViewClicked'");
    target.layout_destroy_account_cancel = Utils.castView(view, R.id.layout_destroy_account_cancel, "field 'layout_destroy_account_cancel'", RelativeLayout.class);
    layoutDestroyAccountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.switcher_push = Utils.findRequiredViewAsType(source, R.id.switcher_push, "field 'switcher_push'", SwitchCompat.class);
    target.switcher_recommend = Utils.findRequiredViewAsType(source, R.id.switcher_recommend, "field 'switcher_recommend'", SwitchCompat.class);
    // Click-only views are kept here for unbind and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_agreement, "method 'onViewClicked'");
    layoutUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_privacy_agreement, "method 'onViewClicked'");
    layoutPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onViewClicked'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbinding.
    target.tv_title = null;
    target.layout_destroy_account = null;
    target.layout_destroy_account_cancel = null;
    target.switcher_push = null;
    target.switcher_recommend = null;

    // Removing each listener drops the views' reference to the activity before the stored views
    // are released.
    layoutDestroyAccountView.setOnClickListener(null);
    layoutDestroyAccountView = null;
    layoutDestroyAccountCancelView.setOnClickListener(null);
    layoutDestroyAccountCancelView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutUserAgreementView.setOnClickListener(null);
    layoutUserAgreementView = null;
    layoutPrivacyAgreementView.setOnClickListener(null);
    layoutPrivacyAgreementView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
