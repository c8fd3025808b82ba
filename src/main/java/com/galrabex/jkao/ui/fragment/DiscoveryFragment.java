/*
 * Loads assistant articles page by page into a RecyclerView, opens a tapped article through the
 * function router, reports the view to the server and launches eight topic screens from fixed
 * tiles. initView builds the adapter and its listeners, and initData asks for the first page.
 * Later pages come from the adapter's load-more callback, which shares pageNum and totalPage with
 * the response handlers. A successful page 1 replaces the adapter data, while later pages are
 * appended. Before each call, token and channel headers are written into the shared EasyConfig so
 * the request carries the current token.
 */
package com.galrabex.jkao.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.AssistantListApi;
import com.galrabex.jkao.api.AssistantReportApi;
import com.galrabex.jkao.base.BaseFragment;
import com.galrabex.jkao.bean.AssistantBean;
import com.galrabex.jkao.bean.BaseAssistantBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.jump.FuncId;
import com.galrabex.jkao.jump.FuncRouterUtils;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.activity.DrivingAttentionActivity;
import com.galrabex.jkao.ui.activity.DrivingLegalActivity;
import com.galrabex.jkao.ui.activity.DrivingLicenseExaminedActivity;
import com.galrabex.jkao.ui.activity.DrivingLicenseLoseActivity;
import com.galrabex.jkao.ui.activity.DrivingLicenseRenewalActivity;
import com.galrabex.jkao.ui.activity.DrivingMattersActivity;
import com.galrabex.jkao.ui.activity.DrivingSafetyActivity;
import com.galrabex.jkao.ui.activity.DrivingSkillsActivity;
import com.galrabex.jkao.ui.adaper.AssistantListAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.jkao.utils.NumberUtils;
import com.galrabex.jkao.utils.ToastUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Shows assistant articles page by page from the server and opens the eight driving topic screens.
 * The list stays invisible until the first response or failure.
 */
public class DiscoveryFragment extends BaseFragment {
    private static final String TAG = "DiscoveryFragment";
    private AssistantListAdapter mAssistantListAdapter;
    @BindView(R.id.rv_assistant)
    RecyclerView rv_assistant;
    private List<BaseAssistantBean> mAssistantBeanList;

    /**
     * 1-based page of the latest request. It is advanced before a load-more request and stepped
     * back when that page comes back null or fails.
     */
    private int pageNum = 1;
    /**
     * Page count from the latest successful response that carried page info. It stays 0 until
     * then, so a load-more before that goes to the end branch. With totalPage 3 and pageNum 3, 3 >
     * 3 is false, so loading ends.
     */
    private int totalPage = 0;


    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static DiscoveryFragment newInstance() {
        Bundle bundle = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_discovery;
    }


    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(getActivity());
        StatusBarUtil.setLightStatusBar(getActivity(), true, true);
        // The adapter starts from whatever mAssistantBeanList holds; response handlers fill it
        // later with setNewData or addData. addListener runs last because it needs both this
        // adapter and the bound rv_assistant.
        mAssistantListAdapter = new AssistantListAdapter(mAssistantBeanList);
        // Inflated without a parent and handed to the adapter, which shows it whenever the list
        // has no items.
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data, null);
        // Invisible rather than gone, so the empty view does not appear before the first response.
        // onSucceed or onFail makes the list visible.
        rv_assistant.setVisibility(View.INVISIBLE);
        mAssistantListAdapter.setEmptyView(noDataView);
        rv_assistant.setLayoutManager(new LinearLayoutManager(mContext));
        rv_assistant.setAdapter(mAssistantListAdapter);
        addListener();

    }

    /**
     * Each time the fragment is shown again after being hidden, this reapplies the status bar
     * setup from initView.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d(TAG, "onHiddenChanged:" + hidden);
        if (!hidden) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarUtil.setLightStatusBar(getActivity(), true, true);
        }
    }

    private void addListener() {
        mAssistantListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageNum 1 and totalPage 3, 3 > 1 holds, so the current load-more is closed,
                // pageNum becomes 2 and page 2 is requested.
                if (totalPage > pageNum) {
                    mAssistantListAdapter.loadMoreComplete();
                    pageNum++;

                    // Load-more stays off while the request is in flight so the same page is not
                    // requested twice. onSucceed or onFail turns it back on.
                    mAssistantListAdapter.setEnableLoadMore(false);
                    requestAssistantData();
                } else {
                    // No further pages: loadMoreEnd puts the footer in its end state so scrolling
                    // stops asking for more.
                    mAssistantListAdapter.loadMoreComplete();
                    mAssistantListAdapter.loadMoreEnd();
                }
            }
        }, rv_assistant);

        mAssistantListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseAssistantBean assistantBean = (BaseAssistantBean) adapter.getItem(position);
                // A null item only raises a toast; nothing is opened or reported.
                if (assistantBean == null) {
                    ToastUtils.show("数据异常");
                    return;
                }

                String linkUrl = assistantBean.getConsultClick();
                String title = assistantBean.getConsultName();


                // The router reads funcid to pick the jump-link function and takes the link and
                // title from the same map.
                Map<String, Object> params = new HashMap<>();
                params.put("funcid", FuncId.FUNC_JUMP_LINK);
                params.put("linkUrl", linkUrl);
                params.put("title", title);
                FuncRouterUtils.jumpFunc(getActivity(), params);

                // The row position goes along so the success handler can raise the click count of
                // that row.
                submitScanAssistant(assistantBean.getId(), position);
            }
        });


    }


    /**
     * Each of the eight tile ids opens exactly one activity; ids not listed fall through and do
     * nothing.
     */
    @OnClick({R.id.layout_jsjq, R.id.layout_jssx, R.id.layout_aqjs, R.id.layout_slzy, R.id.layout_jzhz, R.id.layout_jzds, R.id.layout_flfg, R.id.layout_jzns})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_jsjq:
                startActivity(new Intent(mContext, DrivingSkillsActivity.class));
                break;
            case R.id.layout_jssx:
                startActivity(new Intent(mContext, DrivingMattersActivity.class));
                break;
            case R.id.layout_aqjs:
                startActivity(new Intent(mContext, DrivingSafetyActivity.class));
                break;
            case R.id.layout_slzy:
                startActivity(new Intent(mContext, DrivingAttentionActivity.class));

                break;
            case R.id.layout_jzhz:
                startActivity(new Intent(mContext, DrivingLicenseRenewalActivity.class));

                break;
            case R.id.layout_jzds:

                startActivity(new Intent(mContext, DrivingLicenseLoseActivity.class));
                break;
            case R.id.layout_flfg:
                startActivity(new Intent(mContext, DrivingLegalActivity.class));
                break;
            case R.id.layout_jzns:

                startActivity(new Intent(mContext, DrivingLicenseExaminedActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        // First request; pageNum is still 1 here, so a successful response replaces the adapter
        // data.
        requestAssistantData();

    }

    /**
     * Requests page pageNum with 20 items per page. All of the adapter and paging updates happen
     * in the callback below.
     */
    private void requestAssistantData() {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(getActivity())
                .server("https://app.example/")
                .api(new AssistantListApi()
                        .setPageNum(pageNum)
                        .setPageSize(20)
                )
                .request(new HttpCallback<AssistantBean>((OnHttpListener) getActivity()) {

                    @Override
                    public void onSucceed(AssistantBean data) {
                        // The response can arrive after the views are unbound and rv_assistant is
                        // null; nothing is touched then.
                        if (rv_assistant == null) {
                            return;
                        }
                        rv_assistant.setVisibility(View.VISIBLE);
                        if (mAssistantListAdapter == null) {
                            return;
                        }

                        mAssistantListAdapter.setEnableLoadMore(true);
                        // A null body steps the page back and marks the load-more failed. For
                        // example, pageNum 2 becomes 1, so the next load-more asks for page 2
                        // again.
                        if (data == null) {
                            pageNum = pageNum - 1;
                            mAssistantListAdapter.loadMoreFail();
                            return;
                        }
                        // If the success flag is false, the data is left as it is; the list is
                        // still visible and load-more stays on.
                        if (data.getSuccess()) {
                            List<BaseAssistantBean> assistantBeanList = data.getData();
                            if (mAssistantListAdapter == null) {
                                return;
                            }
                            AssistantBean.PageBean pageInfo = data.getPage();
                            // Without page info, totalPage keeps its previous value.
                            if (pageInfo != null) {
                                totalPage = pageInfo.getPages();
                            }

                            // Page 1 replaces everything, which also clears the empty view once
                            // items arrive. Any later page is appended after the rows already
                            // shown.
                            if (pageNum == 1) {
                                mAssistantListAdapter.setNewData(assistantBeanList);

                            } else {
                                mAssistantListAdapter.addData(assistantBeanList);

                            }

                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        if (rv_assistant == null) {
                            return;
                        }
                        // As for a null body: the list (or its empty view) shows, load-more is back on
                        // and a failed next page is asked for again.
                        rv_assistant.setVisibility(View.VISIBLE);
                        mAssistantListAdapter.setEnableLoadMore(true);
                        // When pageNum is 3 and that page fails, it drops to 2, so the next
                        // load-more asks for page 3 again as long as totalPage > 2.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                            mAssistantListAdapter.loadMoreFail();
                        }
                    }
                });

    }



    /**
     * Reports that article cId was opened. On success, the click count of the row at position is
     * raised by one on screen only, with no reload.
     */
    private void submitScanAssistant(String cId, int position) {
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));

        EasyHttp.get(getActivity())
                .server("https://app.example/")
                .api(new AssistantReportApi()
                        .setCid(cId)
                )
                .request(new HttpCallback<VoidBean>((OnHttpListener) getActivity()) {

                    @Override
                    public void onSucceed(VoidBean data) {
                        // A null body is ignored, and the count stays as it was.
                        if (data == null) {
                            return;
                        }
                        LogUtils.d(TAG, "submitScanAssistant:" + "    success: " + data.isSuccess());
                        if (mAssistantListAdapter == null) {
                            return;
                        }
                        // position was taken at click time, so whichever item sits there now is
                        // updated. getItem returns null for a position outside the list, which
                        // skips the update.
                        BaseAssistantBean childBean = mAssistantListAdapter.getItem(position);
                        if (childBean != null) {
                            // The count is stored as a string. For example, "41" becomes 41, then
                            // 42, and is stored back as "42". notifyItemChanged then redraws that
                            // one row.
                            childBean.setClickNum(String.valueOf(NumberUtils.toLong(childBean.getClickNum()) + 1));
                            mAssistantListAdapter.notifyItemChanged(position);
                        }


                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed report is only logged; the shown count does not change.
                        e.printStackTrace();
                    }
                });
    }



}
