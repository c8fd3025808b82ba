/*
 * Abstract fragment base whose onCreateView inflates the layout given by getFragmentLayoutId,
 * binds ButterKnife to that view, keeps the host activity as mContext and sets isInit. It then
 * calls initView followed by initData, so both hooks can use bound views. onDestroy clears isInit
 * and releases the binding.
 */
package com.galrabex.jkao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected boolean isInit = false;

    private Unbinder mUnbinder;
    private static final String TAG = "BaseFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would fail.
        view = inflater.inflate(getFragmentLayoutId(), container, false);
        //绑定butter knife
        mUnbinder = ButterKnife.bind(this, view);

        //保存当前上下文对象
        mContext = getActivity();

        //记录该fragment是否已经初始化
        isInit = true;

        // initView runs before initData, so data setup can rely on views prepared in initView.
        initView();
        initData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        isInit = false;

        // mUnbinder stays null if onCreateView never ran, for example when the fragment is
        // destroyed before its view is created.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 设置当前 Fragment 的 layout id
     */
    public abstract int getFragmentLayoutId();

    /**
     * 数据初始化方法
     */
    protected abstract void initData();

    /**
     * 视图初始化方法
     */
    protected abstract void initView();
}
