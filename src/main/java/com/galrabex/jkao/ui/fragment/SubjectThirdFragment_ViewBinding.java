/*
 * Binds SubjectThirdFragment's banner and two grid fields to views found by id in the inflated
 * layout. unbind sets those fields back to null, and it can run only once.
 */
package com.galrabex.jkao.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.youth.banner.Banner;

public class SubjectThirdFragment_ViewBinding implements Unbinder {
  private SubjectThirdFragment target;

  /**
   * Each lookup throws when the id is absent from source or the view has another class, so all
   * three views must be in the layout.
   */
  public SubjectThirdFragment_ViewBinding(SubjectThirdFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_func = Utils.findRequiredViewAsType(source, R.id.rv_func, "field 'rv_func'", RecyclerView.class);
    target.rv_func_desc = Utils.findRequiredViewAsType(source, R.id.rv_func_desc, "field 'rv_func_desc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectThirdFragment target = this.target;
    // Because target is cleared right after this check, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rv_func = null;
    target.rv_func_desc = null;
  }
}
