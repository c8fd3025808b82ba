/*
 * Binds the two views HomeActivity needs by id and clears them again on unbind. The one-argument
 * constructor searches the activity's decor view, and a missing view or wrong type makes
 * findRequiredViewAsType fail at bind time.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.ll_frameLayout = Utils.findRequiredViewAsType(source, R.id.ll_frameLayout, "field 'll_frameLayout'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_frameLayout = null;
    target.bottomNavigationView = null;
  }
}
