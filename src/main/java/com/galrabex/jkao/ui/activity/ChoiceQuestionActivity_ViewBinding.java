/*
 * Connects a ChoiceQuestionActivity to its layout by finding each view by id under a root view,
 * casting it to the type of the activity field that receives it, and routing clicks on six views
 * to the activity's single onViewClicked method. The constructor does all lookups and listener
 * wiring at once, and unbind undoes them. Both sides share state: the activity's fields, and this
 * object's private references to every view that carries a listener. unbind may run only once per
 * instance, because the target field doubles as the "still bound" flag.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class ChoiceQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released, and a second unbind throws.
   */
  private ChoiceQuestionActivity target;

  /**
   * Each listener-bearing view is kept here rather than read back from the activity, because back
   * and submit have no activity field and the activity's fields are nulled before the listeners
   * are cleared.
   */
  private View layoutCityView;

  private View layoutCarView;

  private View layoutTruckView;

  private View layoutBusView;

  private View layoutBackView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must already be inflated
   * into the activity's window when this runs, or the required-view lookup throws.
   */
  public ChoiceQuestionActivity_ViewBinding(ChoiceQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceQuestionActivity_ViewBinding(final ChoiceQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing; the same
    // local variable is reused for each clickable view below.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layout_city' and method 'onViewClicked'");
    target.layout_city = Utils.castView(view, R.id.layout_city, "field 'layout_city'", RelativeLayout.class);
    layoutCityView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so a quick double tap does not run onViewClicked twice. All six listeners forward
    // to the same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_city is display-only: it gets a field but no listener. The selected-mark images below
    // work the same way.
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'layout_car' and method 'onViewClicked'");
    target.layout_car = Utils.castView(view, R.id.layout_car, "field 'layout_car'", RelativeLayout.class);
    layoutCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_car_selected = Utils.findRequiredViewAsType(source, R.id.iv_car_selected, "field 'iv_car_selected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_truck, "field 'layout_truck' and method 'onViewClicked'");
    target.layout_truck = Utils.castView(view, R.id.layout_truck, "field 'layout_truck'", RelativeLayout.class);
    layoutTruckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_truck_selected = Utils.findRequiredViewAsType(source, R.id.iv_truck_selected, "field 'iv_truck_selected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bus, "field 'layout_bus' and method 'onViewClicked'");
    target.layout_bus = Utils.castView(view, R.id.layout_bus, "field 'layout_bus'", RelativeLayout.class);
    layoutBusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_bus_selected = Utils.findRequiredViewAsType(source, R.id.iv_bus_selected, "field 'iv_bus_selected'", ImageView.class);
    // Back and submit are bound only for clicks, so no activity field is assigned. Their
    // descriptions therefore name only the method.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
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
    ChoiceQuestionActivity target = this.target;
    // Guards against a double unbind; the exception fires before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.layout_city = null;
    target.tv_city = null;
    target.layout_car = null;
    target.iv_car_selected = null;
    target.layout_truck = null;
    target.iv_truck_selected = null;
    target.layout_bus = null;
    target.iv_bus_selected = null;

    // Detaching listeners drops the views' references to the anonymous classes, which capture the
    // activity, so the views no longer keep it reachable.
    layoutCityView.setOnClickListener(null);
    layoutCityView = null;
    layoutCarView.setOnClickListener(null);
    layoutCarView = null;
    layoutTruckView.setOnClickListener(null);
    layoutTruckView = null;
    layoutBusView.setOnClickListener(null);
    layoutBusView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
