/*
 * Binds the tab strip, the pager and the location label into HomeFragment fields, and sends taps
 * on the label to onViewClicked. unbind clears these references and the listener once, and throws
 * on a second call.
 */
package com.galrabex.jkao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View tvLocationView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.stl_paper = Utils.findRequiredViewAsType(source, R.id.stl_paper, "field 'stl_paper'", SlidingTabLayout.class);
        target.vp_paper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vp_paper'", ViewPager.class);
        // The label is both a field and a click source: it is looked up once, then cast to
        // TextView, and the cast throws if the view has another type.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
        target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.stl_paper = null;
        target.vp_paper = null;
        target.tv_location = null;

        // The listener is removed before the view is dropped, so a late tap does not reach the
        // unbound fragment.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
    }
}
