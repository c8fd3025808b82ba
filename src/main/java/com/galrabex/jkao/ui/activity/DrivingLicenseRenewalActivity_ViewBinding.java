/*
 * Attaches the renewal screen's views and back-button handler to the activity. The constructor
 * fills tv_title and banner_container and hooks layout_back to onViewClicked through a debouncing
 * listener. unbind nulls them all and may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class DrivingLicenseRenewalActivity_ViewBinding implements Unbinder {
  private DrivingLicenseRenewalActivity target;

  private View layoutBackView;

  public DrivingLicenseRenewalActivity_ViewBinding(DrivingLicenseRenewalActivity target) {
    // The decor view is the lookup root, so every view in the window's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public DrivingLicenseRenewalActivity_ViewBinding(final DrivingLicenseRenewalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Fails immediately with a field-named error if the layout has no such id or the view is not a
    // RelativeLayout.
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // Debouncing drops a second tap that lands before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DrivingLicenseRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind throw at the check
    // above.
    this.target = null;

    target.tv_title = null;
    target.banner_container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
