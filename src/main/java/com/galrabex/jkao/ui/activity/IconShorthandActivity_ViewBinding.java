/*
 * Looks up the four views IconShorthandActivity uses by id and wires the back layout's click to
 * onViewClicked, then undoes both on unbind. Any missing view or wrong type fails at bind time.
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

public class IconShorthandActivity_ViewBinding implements Unbinder {
  private IconShorthandActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View layoutBackView;

  public IconShorthandActivity_ViewBinding(IconShorthandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IconShorthandActivity_ViewBinding(final IconShorthandActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_icon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rv_icon'", RecyclerView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IconShorthandActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smartRefresh = null;
    target.rv_icon = null;
    target.banner_container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
