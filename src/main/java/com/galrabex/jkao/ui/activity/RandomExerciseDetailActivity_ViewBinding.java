/*
 * Connects the random exercise detail screen's layout to its activity. The two tab views are both
 * stored as fields and wired for clicks, eight more views are only stored, and the back, collect
 * and settings areas are wired for clicks only. All seven click targets call the same
 * onViewClicked on the activity. unbind reverses both kinds of binding and may run only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class RandomExerciseDetailActivity_ViewBinding implements Unbinder {
    private RandomExerciseDetailActivity target;

    /**
     * The views with click listeners are kept here so that unbind can remove those listeners.
     */
    private View tvTab1View;
    private View tvTab2View;
    private View layoutBackView;
    private View layoutExerciseCollectedView;
    private View layoutSettingsView;

    public RandomExerciseDetailActivity_ViewBinding(RandomExerciseDetailActivity target) {
        // The window's decor view is the search root, so the lookups cover the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public RandomExerciseDetailActivity_ViewBinding(final RandomExerciseDetailActivity target, View source) {
        this.target = target;

        View view;
        // A tab is looked up once and then used in two ways: castView stores it typed on the
        // activity, and the same object is kept in tvTab1View for the listener.
        view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onViewClicked'");
        // castView throws if the view is not a TextView, and the message names field 'tv_tab1'.
        target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
        tvTab1View = view;
        // The debouncing listener drops a second click delivered before the main thread's next
        // pass, so rapid tab taps run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The second tab follows the same look-up, cast, store and listen steps as the first.
        view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onViewClicked'");
        target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
        tvTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only stored, with no listener; a missing id or wrong type makes the
        // lookup throw.
        target.rv_questions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rv_questions'", RecyclerView.class);
        target.iv_collected = Utils.findRequiredViewAsType(source, R.id.iv_collected, "field 'iv_collected'", ImageView.class);
        target.tv_collected = Utils.findRequiredViewAsType(source, R.id.tv_collected, "field 'tv_collected'", TextView.class);
        target.tv_correct_count = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tv_correct_count'", TextView.class);
        target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
        target.tv_current_index = Utils.findRequiredViewAsType(source, R.id.tv_current_index, "field 'tv_current_index'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", RelativeLayout.class);

        // From here on the views get listeners only; the activity has no field for back, collect
        // or settings.
        layoutBackView = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        layoutBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutExerciseCollectedView = Utils.findRequiredView(source, R.id.layout_exercise_collected, "method 'onViewClicked'");
        layoutExerciseCollectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        layoutSettingsView = Utils.findRequiredView(source, R.id.layout_settings, "method 'onViewClicked'");
        layoutSettingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Like every other click target here, settings uses the shared handler, which has
                // to branch on v.getId().
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy plus nulling the field means a second unbind fails the null check with
        // IllegalStateException.
        RandomExerciseDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The tab fields are cleared here together with the other fields; their listeners are
        // removed below through the kept views.
        target.tv_tab1 = null;
        target.tv_tab2 = null;
        target.rv_questions = null;
        target.iv_collected = null;
        target.tv_collected = null;
        target.tv_correct_count = null;
        target.tv_error_count = null;
        target.tv_current_index = null;
        target.tv_total = null;
        target.banner_container = null;

        // Each listener captures target, so it is detached before the view reference is released.
        tvTab1View.setOnClickListener(null);
        tvTab1View = null;
        tvTab2View.setOnClickListener(null);
        tvTab2View = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutExerciseCollectedView.setOnClickListener(null);
        layoutExerciseCollectedView = null;
        layoutSettingsView.setOnClickListener(null);
        layoutSettingsView = null;
    }
}
