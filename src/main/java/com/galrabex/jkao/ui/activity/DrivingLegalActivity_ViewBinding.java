/*
 * Wires DrivingLegalActivity to its layout. It assigns the title and banner container fields, then
 * attaches one debouncing click listener to each of six rows, all forwarding to the activity's
 * onViewClicked, which switches on the view id. Each clickable row is also stored here, so unbind
 * can detach its listener after it nulls the activity's fields.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class DrivingLegalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the single-use guard.
   */
  private DrivingLegalActivity target;

  /**
   * These six views get no activity fields; these references are the only way unbind can reach
   * them to detach listeners.
   */
  private View layoutBackView;

  private View layoutDrivingLicenseApplyView;

  private View layoutDrivingRoadTrafficView;

  private View layoutDrivingRoadTrafficActView;

  private View layoutDrivingMotoRegistrationView;

  private View layoutDrivingMotoInsuranceActView;

  public DrivingLegalActivity_ViewBinding(DrivingLegalActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingLegalActivity_ViewBinding(final DrivingLegalActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    // A missing id throws at construction with a message naming the method, not a field.
    View view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // Debouncing keeps a double tap from opening the same link twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each row repeats the same pattern: find the view, remember it, attach a forwarding listener.
    // Adding a row means adding a field here, a block like this one and a matching unbind step.
    view = Utils.findRequiredView(source, R.id.layout_driving_license_apply, "method 'onViewClicked'");
    layoutDrivingLicenseApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driving_road_traffic, "method 'onViewClicked'");
    layoutDrivingRoadTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driving_road_traffic_act, "method 'onViewClicked'");
    layoutDrivingRoadTrafficActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driving_moto_registration, "method 'onViewClicked'");
    layoutDrivingMotoRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_driving_moto_insurance_act, "method 'onViewClicked'");
    layoutDrivingMotoInsuranceActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local variable so its fields can be cleared after the instance field
    // is nulled.
    DrivingLegalActivity target = this.target;
    // Rejects repeated unbinding before any state changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.banner_container = null;

    // Listeners are cleared so the views stop holding references to the activity through the
    // anonymous listener classes.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutDrivingLicenseApplyView.setOnClickListener(null);
    layoutDrivingLicenseApplyView = null;
    layoutDrivingRoadTrafficView.setOnClickListener(null);
    layoutDrivingRoadTrafficView = null;
    layoutDrivingRoadTrafficActView.setOnClickListener(null);
    layoutDrivingRoadTrafficActView = null;
    layoutDrivingMotoRegistrationView.setOnClickListener(null);
    layoutDrivingMotoRegistrationView = null;
    layoutDrivingMotoInsuranceActView.setOnClickListener(null);
    layoutDrivingMotoInsuranceActView = null;
  }
}
