/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view and
 * stores six of them in the fragment's fields. It also attaches a debouncing click listener to
 * eleven views, and every listener forwards to onViewClicked. Each clickable view is kept in its
 * own field so unbind can later detach its listener. unbind clears the fragment's fields and
 * listeners and works only once, since a second call throws IllegalStateException.
 */
package com.galrabex.jkao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to mark that the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * The view fields are held only so unbind can remove the listeners set on them.
   */
  private View ivSettingsView;

  private View tvUserRegisterView;

  private View layoutContactServiceView;

  private View layoutAboutUsView;

  private View layoutCheckUpdateView;

  private View layoutOrderListView;

  private View layoutUserInfoView;

  private View layoutVipView;

  private View layoutSwitchQuestionBankView;

  private View layoutFeedBackView;

  private View layoutCleanCacheView;

  /**
   * findRequiredView fails when an id is missing from source, so the layout must contain every id
   * listed here. Each description string names the field or method for that error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // iv_settings is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'iv_settings' and method 'onViewClicked'");
    target.iv_settings = Utils.castView(view, R.id.iv_settings, "field 'iv_settings'", ImageView.class);
    ivSettingsView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields that take no clicks use findRequiredViewAsType, which does the lookup and the cast
    // together and attaches no listener.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_register, "field 'tv_user_register' and method 'onViewClicked'");
    target.tv_user_register = Utils.castView(view, R.id.tv_user_register, "field 'tv_user_register'", TextView.class);
    tvUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    // These row layouts are click targets only, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.layout_check_update, "method 'onViewClicked'");
    layoutCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onViewClicked'");
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_list, "method 'onViewClicked'");
    layoutOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'onViewClicked'");
    layoutUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "method 'onViewClicked'");
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feed_back, "method 'onViewClicked'");
    layoutFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_service, "method 'onViewClicked'");
    layoutContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clean_cache, "method 'onViewClicked'");
    layoutCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_switch_question_bank, "method 'onViewClicked'");
    layoutSwitchQuestionBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared before any other work, so a second call to unbind hits this guard and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, MineFragment code that reads these fields gets null.
    target.iv_settings = null;
    target.iv_avatar = null;
    target.tv_user_name = null;
    target.tv_user_register = null;
    target.tv_vip_desc = null;
    target.tv_cache_size = null;

    // Each listener is detached before its view reference is dropped, so the views stop calling
    // back into the fragment.
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    tvUserRegisterView.setOnClickListener(null);
    tvUserRegisterView = null;
    layoutCheckUpdateView.setOnClickListener(null);
    layoutCheckUpdateView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    layoutOrderListView.setOnClickListener(null);
    layoutOrderListView = null;
    layoutUserInfoView.setOnClickListener(null);
    layoutUserInfoView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
    layoutFeedBackView.setOnClickListener(null);
    layoutFeedBackView = null;
    layoutContactServiceView.setOnClickListener(null);
    layoutContactServiceView = null;
    layoutCleanCacheView.setOnClickListener(null);
    layoutCleanCacheView = null;
    layoutSwitchQuestionBankView.setOnClickListener(null);
    layoutSwitchQuestionBankView = null;
  }
}
