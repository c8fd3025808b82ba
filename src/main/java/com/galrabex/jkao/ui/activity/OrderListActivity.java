/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and lets a row be
 * deleted or a contact dialog be opened. initView builds the adapter and listeners, then initData
 * asks for page 1. requestOrderList serves the first load, refresh and load more, and it uses
 * pageNum and totalPage as shared paging state that its callbacks read and roll back. delOrder
 * removes a row only after the server confirms the delete. Both requests send the user token and
 * channel id as headers.
 */
package com.galrabex.jkao.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrabex.jkao.R;
import com.galrabex.jkao.api.OrderDelApi;
import com.galrabex.jkao.api.OrderListApi;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.BaseOrderBean;
import com.galrabex.jkao.bean.OrderListBean;
import com.galrabex.jkao.bean.VoidBean;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.adaper.OrderListAdapter;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_order_list)
    RecyclerView rv_order_list;

    private OrderListAdapter mOrderListAdapter;
    private List<BaseOrderBean> mOrderList;
    /**
     * Page last asked for, starting at 1; load more raises it before asking, and a failed later
     * page lowers it back.
     */
    private int pageNum = 1;
    /**
     * Page count from the server's last page info; it is 0 until a response carries one, so load
     * more ends at once before the first page arrives.
     */
    private int totalPage = 0;


    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        tv_title.setText("我的订单");

        mOrderListAdapter = new OrderListAdapter(mOrderList);
        View noData = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data, null);
        // Kept hidden until the first response or failure, so the no-data view is not shown before
        // anything has loaded.
        rv_order_list.setVisibility(View.INVISIBLE);
        mOrderListAdapter.setEmptyView(noData);
        rv_order_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_order_list.setAdapter(mOrderListAdapter);
        addListener();
    }

    private void addListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and its answer replaces the whole list
                // instead of appending to it.
                pageNum = 1;
                requestOrderList();
                // The spinner closes after 500 ms whether or not the request has answered.
                refreshLayout.finishRefresh(500);
            }
        });

        mOrderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: totalPage 3 with pageNum 1 asks for page 2, while at pageNum 3 the else
                // branch marks the end of the list.
                if (totalPage > pageNum) {
                    mOrderListAdapter.loadMoreComplete();
                    pageNum = pageNum + 1;
                    // Further load-more triggers are off while this page is in flight; both
                    // callbacks turn them back on.
                    mOrderListAdapter.setEnableLoadMore(false);
                    requestOrderList();
                } else {
                    mOrderListAdapter.loadMoreComplete();
                    mOrderListAdapter.loadMoreEnd();
                }
            }
        }, rv_order_list);

        mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseOrderBean item = (BaseOrderBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    //删除订单
                    case R.id.tv_negative:
                        // The row is looked up by the order's id when the delete response
                        // arrives, as other deletes or a refresh may have moved it.
                        delOrder(item.getId());
                        break;
                    // The other row button opens the contact-service dialog and sends no request.
                    case R.id.tv_positive:
                        CommonDialogManager.showContactServiceDialog(OrderListActivity.this);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // First load: pageNum is still 1, so the answer replaces the adapter's data.
        requestOrderList();
    }

    //获取订单列表
    private void requestOrderList() {
        // The headers go to the shared EasyHttp config, so they are re-added before each request
        // to carry the current token.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        // The page this request asks for: a refresh may reset pageNum before the answer arrives.
        final int askedPage = pageNum;
        EasyHttp.get(this).server("https://api.example/").api(new OrderListApi().setPageNum(pageNum).setPageSize(20)).request(new HttpCallback<OrderListBean>(this) {
            @Override
            public void onSucceed(OrderListBean result) {
                // The binding nulls this field on unbind, so a response that lands after the views
                // are released is ignored.
                if (rv_order_list == null) {
                    return;
                }
                // A later page that a refresh has overtaken is dropped.
                if (askedPage > 1 && askedPage != pageNum) {
                    return;
                }
                rv_order_list.setVisibility(View.VISIBLE);
                if (mOrderListAdapter == null) {
                    return;
                }
                // Re-enabled for every accepted answer, undoing the switch-off made when load more
                // asked for this page.
                mOrderListAdapter.setEnableLoadMore(true);
                if (result == null) {
                    // An empty answer counts as a failed page: pageNum steps back so the next load
                    // more asks for the same page again.
                    pageNum = pageNum - 1;
                    mOrderListAdapter.loadMoreFail();
                    return;
                }
                //刷新数据
                if (result.getSuccess()) {
                    List<BaseOrderBean> data = result.getData();
                    if (mOrderListAdapter != null) {
                        OrderListBean.PageBean page = result.getPage();
                        if (page != null) {
                            // If the answer has no page info, totalPage keeps its earlier value.
                            totalPage = page.getPages();
                        }
                        // Page 1 replaces the rows (first load or refresh), and later pages are
                        // appended; for example, page 2 with 20 rows after a 20-row page 1 gives
                        // 40 rows.
                        if (askedPage == 1) {
                            mOrderListAdapter.setNewData(data);
                        } else {
                            mOrderListAdapter.addData(data);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                // As for a null result: the list (or its empty view) shows, and load more asks for
                // the failed page again.
                if (rv_order_list == null || mOrderListAdapter == null) {
                    return;
                }
                rv_order_list.setVisibility(View.VISIBLE);
                mOrderListAdapter.setEnableLoadMore(true);
                // Only a later page that is still current rolls back, so pageNum 3 failing drops
                // to 2. A failed page 1, or a page that a refresh overtook, leaves pageNum alone.
                if (askedPage > 1 && askedPage == pageNum) {
                    pageNum = pageNum - 1;
                    mOrderListAdapter.loadMoreFail();
                }
            }
        });
    }

    //删除订单
    private void delOrder(String id) {
        // Sends the same headers as the list request, refreshed in the same way.
        EasyConfig.getInstance().addHeader("token", UserInfoManager.getUserToken()).addHeader("appChannel", ChannelUtils.getChannelId(mContext));
        EasyHttp.get(this).server("https://api.example/").api(new OrderDelApi().setId(id)).request(new HttpCallback<VoidBean>(this) {
            @Override
            public void onSucceed(VoidBean result) {
                // A null or unsuccessful answer leaves the row in place and shows no message.
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    if (mOrderListAdapter == null) {
                        return;
                    }
                    List<BaseOrderBean> data = mOrderListAdapter.getData();
                    // Removes the first row whose id matches; if a refresh has already dropped
                    // that row, nothing changes.
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.equals(data.get(i).getId(), id)) {
                            mOrderListAdapter.remove(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed delete is only logged, and the row stays.
                e.printStackTrace();

            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        // This layout must hold tv_title, smartRefresh, rv_order_list and layout_back, or the view
        // binding throws.
        return R.layout.activity_order_list;
    }
}
