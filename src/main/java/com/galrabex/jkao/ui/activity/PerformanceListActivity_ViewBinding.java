/*
 * Binds the activity's views by id into its fields, and routes clicks on the two tabs, the back
 * button and the improve button to onViewClicked. The constructor looks up each view, failing with
 * the given description if an id is missing. It also keeps the four clickable views so that unbind
 * can later detach their listeners and clear every bound field. unbind may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.github.mikephil.charting.charts.LineChart;

public class PerformanceListActivity_ViewBinding implements Unbinder {
  private PerformanceListActivity target;

  private View tvTab1View;

  private View tvTab2View;

  private View layoutBackView;

  private View tvImproveFastView;

  /**
   * Uses the window's decor view as the root for all the id lookups.
   */
  public PerformanceListActivity_ViewBinding(PerformanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerformanceListActivity_ViewBinding(final PerformanceListActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_tab1 is both a bound field and a click source, so it is found once, cast into the field,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onViewClicked'");
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    tvTab1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onViewClicked'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    // layout_back and tv_improve_fast have no field in the activity; only their views are kept
    // here, so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_improve_fast, "method 'onViewClicked'");
    tvImproveFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerformanceListActivity target = this.target;
    // A second unbind fails instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.tv_title = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.nestedScrollView = null;
    target.line_chart = null;
    target.rv_history = null;

    // Listeners are removed so the views no longer hold references to the activity.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvImproveFastView.setOnClickListener(null);
    tvImproveFastView = null;
  }
}
