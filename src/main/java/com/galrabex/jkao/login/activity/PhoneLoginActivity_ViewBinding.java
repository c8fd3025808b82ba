/*
 * Wires the phone-login screen's views into the activity's fields with the butterknife library.
 * The constructor finds each view by id under the source root and casts it to the field's type.
 * For the seven clickable views it also keeps the view and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses all of this: it clears the fields, removes the
 * listeners and drops the kept views. It may run only once per binding.
 */
package com.galrabex.jkao.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.galrabex.lib_base.widget.PhoneCode;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * undone.
   */
  private PhoneLoginActivity target;

  /**
   * The seven clickable views are kept here only so that unbind can detach their listeners later.
   */
  private View layoutBackView;

  private View tvSendCodeView;

  private View tvSendCodeAgainView;

  private View ivWxView;

  private View ivQqView;

  private View tvPrivacyView;

  private View tvUserView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   * Otherwise the required lookups below fail.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // The plain view is fetched first and then cast. The same object is then stored in the field,
    // kept for unbind and given a listener. The text argument names the field and method in any
    // error message.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", RelativeLayout.class);
    layoutBackView = view;
    // The debouncing listener drops clicks that follow too quickly on the last one. Fast repeat
    // taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method, so the target must tell the views apart from
        // the view passed in.
        target.onViewClicked(clicked);
      }
    });
    // A view with no click handler is found and cast in one call and is not kept for unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_phone_info = Utils.findRequiredViewAsType(source, R.id.layout_phone_info, "field 'layout_phone_info'", RelativeLayout.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout_code_info = Utils.findRequiredViewAsType(source, R.id.layout_code_info, "field 'layout_code_info'", RelativeLayout.class);
    target.tv_code_desc = Utils.findRequiredViewAsType(source, R.id.tv_code_desc, "field 'tv_code_desc'", TextView.class);
    // The cast is checked against the PhoneCode class, so a layout with another view type under
    // this id fails here.
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code_again, "field 'tv_send_code_again' and method 'onViewClicked'");
    target.tv_send_code_again = Utils.castView(view, R.id.tv_send_code_again, "field 'tv_send_code_again'", TextView.class);
    tvSendCodeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'iv_wx' and method 'onViewClicked'");
    target.iv_wx = Utils.castView(view, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'onViewClicked'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layout_privacy_policy = Utils.findRequiredViewAsType(source, R.id.layout_privacy_policy, "field 'layout_privacy_policy'", LinearLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onViewClicked'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onViewClicked'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TextView.class);
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call is caught by the check above.
    this.target = null;

    // Nulling each field stops the activity from holding these views after unbind.
    target.layout_back = null;
    target.tv_title = null;
    target.layout_phone_info = null;
    target.edt_phone = null;
    target.tv_send_code = null;
    target.layout_code_info = null;
    target.tv_code_desc = null;
    target.phone_code = null;
    target.tv_send_code_again = null;
    target.iv_wx = null;
    target.iv_qq = null;
    target.layout_privacy_policy = null;
    target.check = null;
    target.tv_privacy = null;
    target.tv_user = null;

    // Each listener captured the target. Removing it and dropping the kept view breaks the last
    // link from the views back to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSendCodeAgainView.setOnClickListener(null);
    tvSendCodeAgainView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
  }
}
