/*
 * Builds one sign page in code: a vertical layout where the image takes the height left free above
 * a wrap-content title. createView must run before onBind, because onBind writes into the image
 * and title views that createView stores in fields. Each holder therefore serves one page.
 */
package com.galrabex.jkao.widget.viewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.bean.IconExerciseInfoBean;

/**
 * One page of the sign study dialog: the sign's image above its title.
 */
public class ViewImageHolder implements CommonViewPager.PageHolder<IconExerciseInfoBean.DataBean> {

    private ImageView mImageView;
    private TextView mTitleView;

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Height 0 with weight 1 lets the image take whatever height the title leaves.
        layout.addView(mImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setTextSize(16);
        // These paddings are raw pixels, not dp.
        mTitleView.setPadding(0, 24, 0, 24);
        layout.addView(mTitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onBind(Context context, int position, IconExerciseInfoBean.DataBean data) {
        // A null item leaves the page empty.
        if (data == null) {
            return;
        }
        mTitleView.setText(data.getSkillInfoTitle());
        // Glide loads the image off the main thread and ties the request to the context's
        // lifecycle.
        Glide.with(context).load(data.getSkillInfoImg()).into(mImageView);
    }
}
