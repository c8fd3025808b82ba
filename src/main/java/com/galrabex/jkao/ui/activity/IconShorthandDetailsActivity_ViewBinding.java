/*
 * Connects the activity's annotated fields to views found by id under a root view, and sends
 * clicks on the back layout to onViewClicked. The constructor must run before those fields are
 * used. unbind clears the fields and the click listener, and refuses a second call.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IconShorthandDetailsActivity_ViewBinding implements Unbinder {
  private IconShorthandDetailsActivity target;

  private View layoutBackView;

  /**
   * Uses the window's decor view as the root to search for the views.
   */
  public IconShorthandDetailsActivity_ViewBinding(IconShorthandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IconShorthandDetailsActivity_ViewBinding(final IconShorthandDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_icon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rv_icon'", RecyclerView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The debouncing listener drops clicks that come too close together before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IconShorthandDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.tv_title = null;
    target.smartRefresh = null;
    target.rv_icon = null;
    target.banner_container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
