/*
 * Binds FeedBackActivity's five fields from the layout and sends clicks on the back layout and the
 * submit button to onViewClicked(View). Those two views are both fields and click targets, so each
 * is looked up once, cast into its field and kept here for unbind(). unbind() nulls all five
 * fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View layoutBackView;

  private View tvSubmitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place before this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // layout_back must be a RelativeLayout; castView fails with the field description if the
    // layout changes that view's type.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edt_question = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edt_question'", EditText.class);
    target.edt_contact_way = Utils.findRequiredViewAsType(source, R.id.edt_contact_way, "field 'edt_contact_way'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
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
    FeedBackActivity target = this.target;
    // target is cleared first, so a second unbind() fails here. The null check in submitFeedback
    // guards against edt_question and edt_contact_way becoming null after this runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.tv_title = null;
    target.edt_question = null;
    target.edt_contact_way = null;
    target.tv_submit = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
