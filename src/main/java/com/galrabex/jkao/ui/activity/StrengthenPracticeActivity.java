/*
 * Lets the user pick a strengthening set of 100, 300 or 500 questions and fetches that set from
 * the server. A click on one of the three bank layouts restyles all three rows and stores the
 * chosen count in mCurrentType, which starts at 300. The start button calls loadExamPaper, which
 * sends the car type, subject type, count and request type. A successful, non-empty reply is
 * passed to StrengthenPracticeDetailActivity through GlobalVariable.mStrengthenDataList and intent
 * extras, and this activity then finishes.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.PracticeTopicApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.StrengthenGenerateBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.lib_base.LoadingDialogUtil;
import com.galrabex.lib_base.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

/**
 * 功能描述： 查看强化练习
 *
 */

public class StrengthenPracticeActivity extends BaseActivity {
    private static final String TAG = "StrengthenPracticeActivity"; 
    
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_question_bank_100)
    ImageView iv_question_bank_100;
    @BindView(R.id.iv_question_bank_flag_100)
    ImageView iv_question_bank_flag_100;
    @BindView(R.id.tv_question_num_100)
    TextView tv_question_num_100;

    @BindView(R.id.iv_question_bank_300)
    ImageView iv_question_bank_300;
    @BindView(R.id.iv_question_bank_flag_300)
    ImageView iv_question_bank_flag_300;
    @BindView(R.id.tv_question_num_300)
    TextView tv_question_num_300;

    @BindView(R.id.iv_question_bank_500)
    ImageView iv_question_bank_500;
    @BindView(R.id.iv_question_bank_flag_500)
    ImageView iv_question_bank_flag_500;
    @BindView(R.id.tv_question_num_500)
    TextView tv_question_num_500;

    /**
     * Sent as the question count in loadExamPaper and changed only by the bank clicks, so starting
     * without a choice uses 300; referring to the constant declared below is legal because it is a
     * compile-time constant.
     */
    private int mCurrentType = TYPE_STRENGTHEN_300;

    /**
     * Each constant's value is the count itself, passed straight to setCount.
     */
    private static final int TYPE_STRENGTHEN_100 = 100; //强化100题
    private static final int TYPE_STRENGTHEN_300 = 300; //强化300题
    private static final int TYPE_STRENGTHEN_500 = 500; //强化500题

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_strengthen_practice;
    }


    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        tv_title.setText("强化练习");
    }
    

    @Override
    protected void initData() {

    }


    @OnClick({R.id.layout_back, R.id.layout_question_bank_100, R.id.layout_question_bank_300, R.id.layout_question_bank_500, R.id.tv_start_exercise})
    public void onViewClicked(View view) {
        // Each bank case sets all nine views: the chosen row gets the selected icon, a visible
        // flag and dark text, and the other two get the normal icon, a hidden flag and grey text.
        // This keeps the rows in step, and any new bank must be added to every case.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_question_bank_100:
                iv_question_bank_100.setImageResource(R.drawable.icon_question_bank_selected);
                iv_question_bank_flag_100.setVisibility(View.VISIBLE);
                tv_question_num_100.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                iv_question_bank_300.setImageResource(R.drawable.icon_question_bank_normal);
                iv_question_bank_flag_300.setVisibility(View.GONE);
                tv_question_num_300.setTextColor(ContextCompat.getColor(mContext, R.color.color_CDCDCD));

                iv_question_bank_500.setImageResource(R.drawable.icon_question_bank_normal);
                iv_question_bank_flag_500.setVisibility(View.GONE);
                tv_question_num_500.setTextColor(ContextCompat.getColor(mContext, R.color.color_CDCDCD));
                mCurrentType = TYPE_STRENGTHEN_100;
                break;
            case R.id.layout_question_bank_300:
                iv_question_bank_100.setImageResource(R.drawable.icon_question_bank_normal);
                iv_question_bank_flag_100.setVisibility(View.GONE);
                tv_question_num_100.setTextColor(ContextCompat.getColor(mContext, R.color.color_CDCDCD));

                iv_question_bank_300.setImageResource(R.drawable.icon_question_bank_selected);
                iv_question_bank_flag_300.setVisibility(View.VISIBLE);
                tv_question_num_300.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                iv_question_bank_500.setImageResource(R.drawable.icon_question_bank_normal);
                iv_question_bank_flag_500.setVisibility(View.GONE);
                tv_question_num_500.setTextColor(ContextCompat.getColor(mContext, R.color.color_CDCDCD));
                mCurrentType = TYPE_STRENGTHEN_300;
                break;
            case R.id.layout_question_bank_500:
                iv_question_bank_100.setImageResource(R.drawable.icon_question_bank_normal);
                iv_question_bank_flag_100.setVisibility(View.GONE);
                tv_question_num_100.setTextColor(ContextCompat.getColor(mContext, R.color.color_CDCDCD));

                iv_question_bank_300.setImageResource(R.drawable.icon_question_bank_normal);
                iv_question_bank_flag_300.setVisibility(View.GONE);
                tv_question_num_300.setTextColor(ContextCompat.getColor(mContext, R.color.color_CDCDCD));

                iv_question_bank_500.setImageResource(R.drawable.icon_question_bank_selected);
                iv_question_bank_flag_500.setVisibility(View.VISIBLE);
                tv_question_num_500.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                mCurrentType = TYPE_STRENGTHEN_500;
                break;
            // Starting does not require a click on a bank; the current mCurrentType is used.
            case R.id.tv_start_exercise:
                loadExamPaper();
                break;
        }
    }

    /**
     * 开始答题测验
     */
    private void loadExamPaper() {
        // The loading dialog is closed first in both onSucceed and onFail, so every reply path
        // dismisses it.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext, "试题获取中...");
        // These headers go on the shared EasyConfig instance, so they also apply to later requests
        // made through it.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // A GET whose parameters are the car type from UserInfoManager, the subject type from
        // GlobalVariable.CAR_KM_TYPE, the count from mCurrentType and TYPE_STRENGTHEN as the
        // request kind; the values those sources hold at click time are sent.
        EasyHttp.get(this).server("https://app.quizapp.example/").api(new PracticeTopicApi().setCarType(UserInfoManager.getCarType()).setKmType(GlobalVariable.CAR_KM_TYPE).setCount(mCurrentType).setReqType(PracticeTopicApi.TYPE_STRENGTHEN)).request(new HttpCallback<StrengthenGenerateBean>(this) {
            @Override
            public void onSucceed(StrengthenGenerateBean result) {
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                // A null body shows the paper-fetch failure toast and keeps this screen open, so
                // the user can tap start again.
                if (result == null) {
                    ToastUtils.show(mContext, "试卷获取失败,请重试~");
                    return;
                }
                if (result.getSuccess()) {
                    StrengthenGenerateBean.DataBean data = result.getData();
                    // A success without data or without a list is a failed request too.
                    if (data == null || data.getDataList() == null) {
                        ToastUtils.show(mContext, "强化练习试题获取失败,请重试~");
                        return;
                    }
                    // Both counts are passed unchanged to the detail screen along with the list
                    // size.
                    int falseCount = data.getFalseCount();
                    int trueCount = data.getTrueCount();
                    List<String> dataList = data.getDataList();
                    int size = dataList.size();
                    // For example, a reply with 300 entries stores the list and opens the detail
                    // screen with totalNum 300; an empty list only shows the failure toast.
                    if (size > 0){
                        // The list is passed through the static GlobalVariable field, not the
                        // intent, so the detail screen must read it from there.
                        GlobalVariable.mStrengthenDataList = dataList;
                        Intent intent = new Intent(mContext, StrengthenPracticeDetailActivity.class);
                        intent.putExtra("totalNum", size);
                        intent.putExtra("title","强化练习");
                        intent.putExtra("falseCount", falseCount);
                        intent.putExtra("trueCount", trueCount);
                        startActivity(intent);
                        // Finishing removes this picker from the back stack, so leaving the detail
                        // screen does not return here.
                        finish();
                    }else {
                        ToastUtils.show(mContext, "强化练习试题获取失败,请重试~");
                    }

                } else {
                    ToastUtils.show(mContext, "强化练习试题获取失败,请重试~");
                }
            }

            @Override
            public void onFail(Exception e) {
                // After super.onFail runs, the dialog is closed and the same failure toast is
                // shown as for a bad reply.
                super.onFail(e);
                LoadingDialogUtil.getInstance().closeLoadingDialog();
                ToastUtils.show(mContext, "强化练习试题获取失败,请重试~");
            }
        });
    }
}
