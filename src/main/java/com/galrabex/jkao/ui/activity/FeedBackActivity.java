/*
 * Collects user feedback. initView sets a transparent light status bar and the title, and the
 * submit button runs submitFeedback, which checks the two inputs in order and stops with a toast
 * at the first problem. Valid input is sent as a JSON body holding the text, the contact number
 * and the app package name, together with token and channel headers. A successful reply closes the
 * screen, a reply code of 201 opens the login-expired dialog, and the server's message is toasted
 * for every non-null reply.
 */
package com.galrabex.jkao.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.FeedbackApi;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.ad.utils.RequestBodyHelper;
import com.galrabex.jkao.login.LoginDisableDialog;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.lib_base.PackageUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {

    private static final String TAG = "FeedBackActivity";

    @BindView(R.id.layout_back)
    RelativeLayout layout_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.edt_question)
    EditText edt_question;

    @BindView(R.id.edt_contact_way)
    EditText edt_contact_way;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        tv_title.setText("意见反馈");
    }

    @OnClick({R.id.layout_back,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // These fields are null once the view binding has been unbound, so a late call does
        // nothing.
        if (edt_question == null || edt_contact_way == null){
            return;
        }

        Editable content = edt_question.getText();
        if (content == null){
            ToastUtils.show("请输入反馈内容");
            return;
        }
        String contentStr = content.toString();
        // TextUtils.isEmpty treats only a zero-length string as empty, so input made only of
        // spaces passes this check.
        if (TextUtils.isEmpty(contentStr)){
            ToastUtils.show("请输入反馈内容");
            return;
        }

        Editable contactWay = edt_contact_way.getText();
        if (contactWay == null){
            ToastUtils.show("请输入联系方式");
            return;
        }
        String contactWayStr = contactWay.toString();
        if (TextUtils.isEmpty(contactWayStr)){
            ToastUtils.show("请输入联系方式");
            return;
        }
        // The contact must be exactly 11 characters, and only the length is checked. For example,
        // a 10-character entry is rejected, while 11 letters would pass.
        if (contactWayStr.length() != 11){
            ToastUtils.show("请输入正确的联系方式");
            return;
        }
        // Headers go onto the shared EasyConfig, so they also apply to later EasyHttp requests.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        HashMap<String, Object> param = new HashMap<>();
        param.put("feedback", contentStr);
        param.put("mobilePhone", contactWayStr);
        param.put("pkg", PackageUtils.getPackName(mContext));

        EasyHttp.post(FeedBackActivity.this)
                .server("https://api.example/")
                .api(new FeedbackApi())
                .body(RequestBodyHelper.getJson(param))
                .request(new HttpCallback<VoidBean>(this) {
                    @Override
                    public void onSucceed(VoidBean result) {
                        // A null result returns before the toast below, so the user sees no
                        // message in that case.
                        if (result == null) {
                            return;
                        }
                        boolean success = result.isSuccess();
                        String code = result.getCode();
                        // On failure, TextUtils.equals handles a null code, so a reply without one
                        // simply skips the login dialog. The cast below requires mContext to be an
                        // AppCompatActivity.
                        if (success){
                            finish();
                        }else {
                            //登录已失效
                            if (TextUtils.equals("201",code)){
                                //显示UiDialog,提示用户前往登录
                                LoginDisableDialog.getInstance().showLoginDisabled((AppCompatActivity) mContext);
                            }
                        }
                        ToastUtils.show(result.getMessage());
                    }

                    // The empty overrides replace HttpCallback's default onStart and onEnd
                    // handling with nothing.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    // Failure handling is left to HttpCallback's default; no toast of this
                    // screen's own is shown.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_feed_back;
    }

}
