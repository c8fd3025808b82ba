/*
 * Connects DiscoveryFragment to its inflated layout. The constructor stores the RecyclerView in
 * the fragment's field and puts a click listener on each of the eight topic tiles. Every listener
 * calls onViewClicked, which tells the tiles apart by view id. unbind undoes this once: it clears
 * the fragment field and the listeners and drops the stored views. A second call throws.
 */
package com.galrabex.jkao.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, so clearing can happen only once.
     */
    private DiscoveryFragment target;

    /**
     * The tile views are kept only so unbind can remove their listeners.
     */
    private View layoutJsjqView;
    private View layoutJssxView;
    private View layoutAqjsView;
    private View layoutSlzyView;
    private View layoutJzhzView;
    private View layoutJzdsView;
    private View layoutFlfgView;
    private View layoutJznsView;

    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.rv_assistant = Utils.findRequiredViewAsType(source, R.id.rv_assistant, "field 'rv_assistant'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_jsjq, "method 'onViewClicked'");
        layoutJsjqView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, so a quick double tap starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jssx, "method 'onViewClicked'");
        layoutJssxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_aqjs, "method 'onViewClicked'");
        layoutAqjsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_slzy, "method 'onViewClicked'");
        layoutSlzyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jzhz, "method 'onViewClicked'");
        layoutJzhzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jzds, "method 'onViewClicked'");
        layoutJzdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_flfg, "method 'onViewClicked'");
        layoutFlfgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_jzns, "method 'onViewClicked'");
        layoutJznsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads target into a local and clears the member first. A repeat call then finds null and
     * throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        DiscoveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rv_assistant = null;

        // Each tile listener is removed before the reference is dropped, so a tile outliving the
        // binding no longer calls into the fragment.
        layoutJsjqView.setOnClickListener(null);
        layoutJsjqView = null;
        layoutJssxView.setOnClickListener(null);
        layoutJssxView = null;
        layoutAqjsView.setOnClickListener(null);
        layoutAqjsView = null;
        layoutSlzyView.setOnClickListener(null);
        layoutSlzyView = null;
        layoutJzhzView.setOnClickListener(null);
        layoutJzhzView = null;
        layoutJzdsView.setOnClickListener(null);
        layoutJzdsView = null;
        layoutFlfgView.setOnClickListener(null);
        layoutFlfgView = null;
        layoutJznsView.setOnClickListener(null);
        layoutJznsView = null;
    }
}
