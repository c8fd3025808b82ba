package com.galrabex.jkao.city;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Butter Knife binding for CityPickerActivity. The constructor finds required views in the source
 * tree, stores them in the activity's fields, and routes clicks on four views to onViewClicked
 * through debounced listeners. The clicked views are also kept here so that unbind can detach
 * their listeners and clear every activity field. Unbind may run only once per binding.
 */
public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  private View layoutBackView;

  private View tvSearchView;

  private View tvRelocationView;

  private View layoutCityLocationView;

  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The description names the field and the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'onViewClicked'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", RelativeLayout.class);
    // Kept so that unbind can remove the listener later.
    layoutBackView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Also checks the view's class and throws on a mismatch.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tv_city_location = Utils.findRequiredViewAsType(source, R.id.tv_city_location, "field 'tv_city_location'", TextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.rv_city_list = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rv_city_list'", RecyclerView.class);
    // tv_search needs only a click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relocation, "method 'onViewClicked'");
    tvRelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city_location, "method 'onViewClicked'");
    layoutCityLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.edt_search = null;
    target.tv_city_location = null;
    target.indexableLayout = null;
    target.rv_city_list = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvRelocationView.setOnClickListener(null);
    tvRelocationView = null;
    layoutCityLocationView.setOnClickListener(null);
    layoutCityLocationView = null;
  }
}
