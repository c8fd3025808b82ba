/*
 * Binds DrivingAttentionActivity's title and banner container fields under a root view and
 * attaches a debouncing click listener that sends back-button taps to onViewClicked. unbind nulls
 * those fields, detaches the listener and may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class DrivingAttentionActivity_ViewBinding implements Unbinder {
  private DrivingAttentionActivity target;

  private View layoutBackView;

  public DrivingAttentionActivity_ViewBinding(DrivingAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrivingAttentionActivity_ViewBinding(final DrivingAttentionActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is not of the requested type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);
    // The back row has no activity field; it is kept locally so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DrivingAttentionActivity target = this.target;
    // A null target means unbind already ran; the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.banner_container = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
