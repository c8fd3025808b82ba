/*
 * Shows a static about screen: a title, the app name from resources, the installed version name
 * and three tappable rows. All taps go to one handler, which either closes the screen or opens
 * WebViewActivity with a numeric type extra.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.web.WebViewActivity;
import com.galrabex.lib_base.PackageUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;

/**
 * 关于我们: the app's name and version, and links to the privacy policy and the user agreement.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_app_name)
    TextView tv_app_name;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // The status bar is made transparent and given its light style before the texts are filled
        // in.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        tv_title.setText("关于我们");
        tv_app_name.setText(R.string.app_name);
        // Uses the installed package's version name, e.g. "2.3.1" shows as "版本号 V2.3.1".
        tv_version.setText("版本号 V" + PackageUtils.getVersionName(mContext));
    }

    /**
     * Nothing to load; everything shown is set in initView.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_back, R.id.layout_privacy_agreement, R.id.layout_user_agreement})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach this switch. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_privacy_agreement:
                // WebViewActivity type 1 is the privacy policy, type 2 the user agreement.
                Intent privacyIntent = new Intent(mContext, WebViewActivity.class);
                privacyIntent.putExtra("type", 1);
                startActivity(privacyIntent);
                break;
            case R.id.layout_user_agreement:
                Intent userIntent = new Intent(mContext, WebViewActivity.class);
                userIntent.putExtra("type", 2);
                startActivity(userIntent);
                break;
        }
    }
}
