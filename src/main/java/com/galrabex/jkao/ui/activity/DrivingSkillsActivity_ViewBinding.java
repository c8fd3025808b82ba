/*
 * Connects DrivingSkillsActivity's tv_title and banner_container fields and its back-button
 * handler to views in the layout, and undoes that on unbind. The two-argument constructor finds
 * each view by id and fails if a required one is missing or has the wrong type. unbind clears the
 * fields and the listener, and it may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class DrivingSkillsActivity_ViewBinding implements Unbinder {
  private DrivingSkillsActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View layoutBackView;

  @UiThread
  public DrivingSkillsActivity_ViewBinding(DrivingSkillsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingSkillsActivity_ViewBinding(final DrivingSkillsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // Filters out rapid repeat clicks before forwarding to onViewClicked.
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
    DrivingSkillsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.banner_container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
