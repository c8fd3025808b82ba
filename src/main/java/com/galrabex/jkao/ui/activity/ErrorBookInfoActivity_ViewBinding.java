/*
 * Binds the activity's title TextView to its tv_title field, and unbind() clears it again. Each
 * instance binds one activity and can be unbound only once.
 */
package com.galrabex.jkao.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrabex.jkao.R;

public class ErrorBookInfoActivity_ViewBinding implements Unbinder {
    private ErrorBookInfoActivity target;

    public ErrorBookInfoActivity_ViewBinding(ErrorBookInfoActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ErrorBookInfoActivity_ViewBinding(ErrorBookInfoActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if R.id.tv_title is missing or is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorBookInfoActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
