package com.galrabex.jkao.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    private DiscoveryFragment target;

    /**
     * The tile views are kept only so that unbind can remove their listeners.
     */
    private View view7f0901ee;
    private View view7f0901ef;
    private View view7f0901b4;
    private View view7f09023a;
    private View view7f0901f1;
    private View view7f0901f0;
    private View view7f0901e4;
    private View view7f0901f2;

    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field or method, if the layout lacks the id. The
        // layout and the annotations must therefore list the same ids.
        target.rv_assistant = Utils.findRequiredViewAsType(source, R.id.rv_assistant, "field 'rv_assistant'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_jsjq, "method 'onViewClicked'");
        view7f0901ee = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jssx, "method 'onViewClicked'");
        view7f0901ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_aqjs, "method 'onViewClicked'");
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_slzy, "method 'onViewClicked'");
        view7f09023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jzhz, "method 'onViewClicked'");
        view7f0901f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jzds, "method 'onViewClicked'");
        view7f0901f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_flfg, "method 'onViewClicked'");
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jzns, "method 'onViewClicked'");
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiscoveryFragment target = this.target;
        // unbind may run only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once unbound, rv_assistant is null, and the fragment's network callbacks check for that.
        target.rv_assistant = null;

        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
        view7f0901f1.setOnClickListener(null);
        view7f0901f1 = null;
        view7f0901f0.setOnClickListener(null);
        view7f0901f0 = null;
        view7f0901e4.setOnClickListener(null);
        view7f0901e4 = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
    }
}
