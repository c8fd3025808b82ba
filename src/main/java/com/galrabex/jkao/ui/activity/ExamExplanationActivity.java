/*
 * Shows the explanation screen that comes before a mock exam. initView picks a title from the
 * current subject type. Tapping submit fetches a generated paper, hands its question list to
 * ExamAnswerActivity through GlobalVariable and closes this screen, while the back control just
 * finishes. The loading dialog opened before the request is closed on both the success and the
 * failure path.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.RealExamGenerateApi;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.ExamGenerateBean;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.LoadingDialogUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public class ExamExplanationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Default title for any subject type other than the two constants checked below;
        // CAR_KM_TYPE_1 and CAR_KM_TYPE_4 each get their own exam-system title.
        String title = "科目一考试通过率";
        if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_1) {
            title = "驾驶人科目一考试系统";
        } else if (GlobalVariable.CAR_KM_TYPE == Constants.CAR_KM_TYPE_4) {
            title = "驾驶人科目四考试系统";
        }
        tv_title.setText(title);
    }

    @OnClick({R.id.layout_back,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_submit:
                loadExamPaper();
                break;
        }
    }

    private void loadExamPaper() {
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");
        // Headers are added to the shared EasyConfig instance, not to this request alone, so they
        // also apply to later EasyHttp requests. They are set again on each tap so that the
        // current token is sent.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(this)
                .server("https://api.example/")
                .api(new RealExamGenerateApi().setCarType(UserInfoManager.getCarType()).setKmType(GlobalVariable.CAR_KM_TYPE))
                .request(new HttpCallback<ExamGenerateBean>(this) {
                    @Override
                    public void onSucceed(ExamGenerateBean bean) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // A null bean, an unsuccessful response and an empty question list all end
                        // with the same retry toast and leave this screen open.
                        if (bean == null) {
                            ToastUtils.show("试卷获取失败,请重试~");
                            return;
                        }
                        if (bean.getSuccess()) {
                            List<ExamQuestionBean> results = bean.getData();
                            if (results.size() > 0) {
                                //跳转到答题界面
                                GlobalVariable.mExamDataList = results;
                                Intent intent = new Intent(mContext, ExamAnswerActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.show("试卷获取失败,请重试~");
                            }
                        } else {
                            ToastUtils.show("试卷获取失败,请重试~");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        ToastUtils.show("试卷获取失败,请重试~");
                    }
                });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_exam_explanation;
    }

}
