package com.galrabex.jkao.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrabex.lib_base.LoadingDialogUtil;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import okhttp3.Call;

/**
 * Subclasses give the layout id; after binding, initView then initData run once. Also the default
 * listener of the requests it starts: a loading dialog while any is running, a toast on failure.
 */
public abstract class BaseActivity extends AppCompatActivity implements OnHttpListener<Object> {

    protected Context mContext;

    private Unbinder mUnbinder;
    /** Requests between their onStart and onEnd here; the loading dialog shows while any is. */
    private final Set<Call> mLoadingCalls = new HashSet<>();
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivityLayoutId must run only once: some subclasses register with EventBus in it.
        setContentView(getActivityLayoutId());
        //绑定butter knife
        mUnbinder = ButterKnife.bind(this);

        //保存当前上下文对象
        mContext = this;

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!mLoadingCalls.isEmpty()) {
            mLoadingCalls.clear();
            LoadingDialogUtil.getInstance().closeLoadingDialog();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onStart(Call call) {
        // One dialog for overlapping requests: shown by the first to start, closed by the last
        // to end.
        if (mLoadingCalls.add(call) && mLoadingCalls.size() == 1) {
            LoadingDialogUtil.getInstance().showLoadingDialog(this, "加载中...");
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        if (e != null) {
            ToastUtils.show(e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {
        // Only calls started here count: a callback that overrides onStart alone leaves the set
        // untouched, so it cannot close another request's dialog.
        if (mLoadingCalls.remove(call) && mLoadingCalls.isEmpty()) {
            LoadingDialogUtil.getInstance().closeLoadingDialog();
        }
    }

    /**
     * 设置当前 Activity 的 layout id
     */
    protected abstract int getActivityLayoutId();

    /**
     * 视图初始化方法
     */
    protected abstract void initView();

    /**
     * 数据初始化方法
     */
    protected abstract void initData();
}
