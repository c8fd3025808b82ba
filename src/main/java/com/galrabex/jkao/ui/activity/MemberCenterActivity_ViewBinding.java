/*
 * Connects MemberCenterActivity to its layout. The constructor finds each required view under a
 * root view, stores eleven of them in the activity's fields, and hooks eight clickable views to
 * the activity's single onViewClicked method through debouncing listeners. A lookup throws at once
 * if a view id is missing or has the wrong type, so the layout and these ids must stay in step.
 * unbind reverses the work by nulling the activity's fields and detaching every listener, and it
 * may be called only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.galrabex.jkao.widget.autoPoll.AutoPollRecyclerView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MemberCenterActivity target;

  /**
   * Kept only so unbind can remove the click listeners; four of these views (back, the two pay
   * rows and the second open button) have no field in the activity.
   */
  private View tvOpenMember1Click;
  private View tvHyxyClick;
  private View cbPayCheckWxClick;
  private View cbPayCheckAliClick;
  private View layoutBackClick;
  private View layoutPayWxClick;
  private View layoutPayAliClick;
  private View tvOpenMember2Click;

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first, so it can both be cast
    // into the activity field and be given a listener.
    View view;
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The description string only appears in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_open_member1, "field 'tv_open_member1' and method 'onViewClicked'");
    target.tv_open_member1 = Utils.castView(view, R.id.tv_open_member1, "field 'tv_open_member1'", TextView.class);
    tvOpenMember1Click = view;
    // Debouncing drops repeat clicks that come before the first one has been handled, so a fast
    // double tap on this button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hyxy, "field 'tv_hyxy' and method 'onViewClicked'");
    target.tv_hyxy = Utils.castView(view, R.id.tv_hyxy, "field 'tv_hyxy'", TextView.class);
    tvHyxyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_open_member = Utils.findRequiredViewAsType(source, R.id.layout_open_member, "field 'layout_open_member'", RelativeLayout.class);
    target.rv_member_set = Utils.findRequiredViewAsType(source, R.id.rv_member_set, "field 'rv_member_set'", RecyclerView.class);
    // The checkbox still toggles on tap, and the listener only tells the activity it was clicked.
    // onViewClicked is shared by all eight views, so it has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.cb_pay_check_wx, "field 'cb_pay_check_wx' and method 'onViewClicked'");
    target.cb_pay_check_wx = Utils.castView(view, R.id.cb_pay_check_wx, "field 'cb_pay_check_wx'", CheckBox.class);
    cbPayCheckWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_check_ali, "field 'cb_pay_check_ali' and method 'onViewClicked'");
    target.cb_pay_check_ali = Utils.castView(view, R.id.cb_pay_check_ali, "field 'cb_pay_check_ali'", CheckBox.class);
    cbPayCheckAliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_right_1 = Utils.findRequiredViewAsType(source, R.id.tv_right_1, "field 'tv_right_1'", TextView.class);
    target.rv_evaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rv_evaluation'", AutoPollRecyclerView.class);
    // Bound only for its click: the activity keeps no field for the back layout.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_wx, "method 'onViewClicked'");
    layoutPayWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_ali, "method 'onViewClicked'");
    layoutPayAliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_member2, "method 'onViewClicked'");
    tvOpenMember2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second call fails here instead of detaching listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views once binding ends.
    target.layout_title = null;
    target.tv_title = null;
    target.nestedScrollView = null;
    target.tv_open_member1 = null;
    target.tv_hyxy = null;
    target.layout_open_member = null;
    target.rv_member_set = null;
    target.cb_pay_check_wx = null;
    target.cb_pay_check_ali = null;
    target.tv_right_1 = null;
    target.rv_evaluation = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    tvOpenMember1Click.setOnClickListener(null);
    tvOpenMember1Click = null;
    tvHyxyClick.setOnClickListener(null);
    tvHyxyClick = null;
    cbPayCheckWxClick.setOnClickListener(null);
    cbPayCheckWxClick = null;
    cbPayCheckAliClick.setOnClickListener(null);
    cbPayCheckAliClick = null;
    layoutBackClick.setOnClickListener(null);
    layoutBackClick = null;
    layoutPayWxClick.setOnClickListener(null);
    layoutPayWxClick = null;
    layoutPayAliClick.setOnClickListener(null);
    layoutPayAliClick = null;
    tvOpenMember2Click.setOnClickListener(null);
    tvOpenMember2Click = null;
  }
}
