/*
 * Connects OrderListActivity to its layout. The constructor finds the title, refresh layout and
 * order list under a root view, stores them in the activity's fields, and routes clicks on the
 * back layout to onViewClicked through a debouncing listener. A missing or wrongly typed id throws
 * at lookup. unbind nulls those fields, which the activity's request callbacks check before
 * touching the list, and detaches the listener; a second call throws.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View layoutBackClick;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rv_order_list = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rv_order_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smartRefresh = null;
    target.rv_order_list = null;

    layoutBackClick.setOnClickListener(null);
    layoutBackClick = null;
  }
}
