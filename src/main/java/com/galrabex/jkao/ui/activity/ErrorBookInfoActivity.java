/*
 * Shows the error book screen. It reads a question category from the launching Intent, applies a
 * transparent light status bar and a fixed title, then fetches one page of error-book entries over
 * HTTP with token and channel headers.
 */
package com.galrabex.jkao.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.ErrorBookInfoApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.OrderGradeAnswerBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * Error book screen
 */
public class ErrorBookInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    private int errorBookType;
    /**
     * Sent as ctype in the request. It is 1 when the extra is absent, and stays 0 if there was no
     * Intent at all.
     */
    private int cType;

    /**
     * Paging for the request is the first page of 20 entries, and nothing shown changes either
     * value.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_error_book_info;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        // Fills errorBookType and cType from the Intent extras.
        initParams();
        tv_title.setText("错题本");
    }

    private void initParams() {
        Intent intent = getIntent();
        // Without an Intent, both fields keep Java's default of 0.
        if(intent == null){
            return;
        }
        errorBookType = intent.getIntExtra("errorBookType", 1);
        cType = intent.getIntExtra("cType", 1);
    }

    @Override
    protected void initData() {
        // request error book data
        requestErrorBookInfo();
    }


    // request error book data for the current types
    private void requestErrorBookInfo() {
        // set the token and channel headers before the request
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The headers are added to the global EasyConfig rather than to this request, and are
        // re-added on each call so the current token is sent. The query combines the user's car
        // type, cType, the global subject type and the paging fields.
        EasyHttp.get(this)
                .server("https://api.driving-school.example/")
                .api(new ErrorBookInfoApi()
                        .setCarType(UserInfoManager.getCarType())
                        .setCtype(cType)
                        .setKmType(GlobalVariable.CAR_KM_TYPE)
                        .setPageNum(pageNum)
                        .setPageSize(pageSize)
                )
                .request(new HttpCallback<OrderGradeAnswerBean>(this) {
                    @Override
                    public void onSucceed(OrderGradeAnswerBean bean) {
                        // A null body ends handling without touching the screen.
                        if(bean == null){
                            return;
                        }
                        bean.getSuccess();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure handling is left entirely to the base HttpCallback.
                        super.onFail(e);
                    }
                });
    }

}
