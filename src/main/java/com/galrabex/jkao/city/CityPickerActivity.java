/*
 * Shows a screen for choosing the user's city. It offers an indexed list of all cities loaded from
 * a bundled JSON asset, a header grid of eight fixed cities, a server-side search and a row for
 * the located city. Every choice goes through handleSelectedCity. That method closes the screen at
 * once when the city id matches the stored one; otherwise it asks the server to switch, saves the
 * returned settings to MMKV, posts a city-change event and finishes once the request ends.
 * Location runs after the permission check, automatically only once per process, and again on
 * demand from the relocate button.
 */
package com.galrabex.jkao.city;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.galrabex.jkao.R;
import com.galrabex.jkao.api.CityCarSwitchApi;
import com.galrabex.jkao.api.CityListApi;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.bean.BaseCityBean;
import com.galrabex.jkao.bean.CityCarBean;
import com.galrabex.jkao.bean.CityListBean;
import com.galrabex.jkao.city.Bean.UserEntity;
import com.galrabex.jkao.city.Utils.QGridView;
import com.galrabex.jkao.city.Utils.ToastUtil;
import com.galrabex.jkao.city.adapter.CYBChangeCityGridViewAdapter;
import com.galrabex.jkao.city.adapter.CityListAdapter;
import com.galrabex.jkao.city.adapter.ContactAdapter;
import com.galrabex.jkao.city.location.LocationManager;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.dialog.DialogCallBack;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.AssetFileUtils;
import com.galrabex.jkao.utils.ChannelUtils;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

public class CityPickerActivity extends BaseActivity {

    private static final String TAG = "CityPickerActivity";

    @BindView(R.id.layout_back)
    RelativeLayout layout_back;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.rv_city_list)
    RecyclerView rv_city_list;
    @BindView(R.id.tv_city_location)
    TextView tv_city_location;
    /**
     * Feeds the indexed list; its data is set once in initView from initCities.
     */
    private ContactAdapter mAdapter;
    private CityListAdapter mCityListAdapter;
    /**
     * Handed to the search adapter at construction; search results later replace that adapter's
     * data through setNewData.
     */
    private List<BaseCityBean> mCityBeanList;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    /**
     * City built from the last successful location fix; it stays null until one arrives, and
     * choosing the location row before then only shows the error toast in handleSelectedCity.
     */
    private BaseCityBean mBaseCityBean;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_pick_contact;
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // The layout manager and adapter are set before setDatas so the parsed cities have an
        // adapter to go into.
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(initCities());
        indexableLayout.setCompareMode(0);

        // The header takes a single empty entry so that it renders exactly one content row, the
        // hot-city grid, under the index letter "↑".
        List<String> bannerDatas = new ArrayList<>();
        bannerDatas.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, bannerDatas);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

        mCityListAdapter = new CityListAdapter(mCityBeanList);
        View noDataView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data,null);
        // The search result list stays hidden until a search succeeds; while visible with no items
        // it shows the no-data view.
        rv_city_list.setVisibility(View.GONE);
        mCityListAdapter.setEmptyView(noDataView);
        rv_city_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_city_list.setAdapter(mCityListAdapter);

        // Starts with the stored city name and is replaced by the located city when a fix
        // succeeds.
        tv_city_location.setText(UserInfoManager.getCityName());

        addListener();
    }

    @Override
    protected void initData() {
        // The global flag makes the automatic location check run only once per process, not once
        // per screen. With isReload false a fix updates the label and mBaseCityBean but selects
        // nothing.
        if (!GlobalVariable.isCheckLocationInfo) {
            checkLocationPermissions(false);
            GlobalVariable.isCheckLocationInfo = true;
        }
    }

    public void addListener() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // The code treats a negative originalPosition as a header or footer row and only
                // shows a toast for it; data rows are passed on as a selection.
                if (originalPosition >= 0) {
                    handleSelectedCity(entity.getNick());
                } else {
                    ToastUtil.showShort(CityPickerActivity.this, "选中Header/Footer:" + entity.getNick() + "  当前位置:" + currentPosition);
                }
            }
        });

        mCityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // The search adapter holds BaseCityBean items, so the tapped item is cast straight
                // to the type handleSelectedCity expects.
                final BaseCityBean adapterItem = (BaseCityBean) adapter.getItem(position);
                handleSelectedCity(adapterItem);
            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action follows the same path as the search button. Returning
                // true consumes the action even when the input is empty, while other actions
                // return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = getContent();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("请输入正确的内容");
                    } else {
                        requestCityList(content);
                    }

                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Never returns null: it gives an empty string when the view or its text is missing. The text
     * is not trimmed, so input made only of spaces passes the emptiness checks.
     */
    private String getContent(){
        Editable text = edt_search != null ? edt_search.getText() : null;

        return text != null ? text.toString() : "";
    }

    @OnClick({R.id.layout_back, R.id.tv_search, R.id.tv_relocation, R.id.layout_city_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;

            case R.id.tv_search:
                String content = getContent();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.show("请输入正确的内容");
                } else {
                    requestCityList(content);
                }
                break;

            // Relocating passes true, so a successful fix is applied as the selection at once.
            case R.id.tv_relocation:
                checkLocationPermissions(true);
                break;

            case R.id.layout_city_location:
                handleSelectedCity(mBaseCityBean);
                break;
        }
    }

    /**
     * Both coarse and fine location are checked together. When either is missing, the request
     * runs, and onGranted starts location without looking at allGranted. A denial shows a dialog
     * whose positive button opens the system permission page for the denied permissions; the
     * negative button does nothing.
     */
    private void checkLocationPermissions(final boolean isReload) {
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkLocationInfo(isReload);
        } else {
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            checkLocationInfo(isReload);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            CommonDialogManager.showRequestPermissionDialog((AppCompatActivity) mContext, "开启定位权限", "定位权限已被禁止，请在权限管理中开开启。\n现在设置？", new DialogCallBack() {
                                @Override
                                public void onPositive() {
                                    XXPermissions.startPermissionActivity(mContext, permissions);
                                }

                                @Override
                                public void onNegative() {
                                }
                            });
                        }
                    });
        }
    }

    private void checkLocationInfo(final boolean isReload) {
        // The callback reports the fix; isReceived decides whether info is read at all.
        LocationManager.getInstance().initLocation().startLocation(new LocationManager.OnCallBackListener() {

            @Override
            public void onCallBack(double longitude, double latitude, AMapLocation info, boolean isReceived, String currentCity) {
                // A failed location keeps the label and mBaseCityBean as they were.
                if (isReceived) {
                    ToastUtil.showShort(mContext, "定位成功");
                } else {
                    ToastUtil.showShort(mContext, "定位失败");
                    return;
                }
                // The location service's city code becomes the city id, which handleSelectedCity
                // later compares against the stored id.
                String cityName = info.getCity();
                String cityCode = info.getCityCode();
                tv_city_location.setText(cityName);

                mBaseCityBean = new BaseCityBean();
                mBaseCityBean.setCityId(cityCode);
                mBaseCityBean.setCityName(cityName);

                if (isReload) {
                    handleSelectedCity(mBaseCityBean);
                }
            }
        });

    }

    /**
     * Entry point for all four ways of choosing a city, and the only place a null choice is
     * rejected. TextUtils.equals counts two nulls as equal. For example, with a stored id of
     * "010", picking the grid entry with id "010" just closes the screen, while picking "021"
     * starts updateCityCar.
     */
    private void handleSelectedCity(BaseCityBean beanCity) {
        if (beanCity == null) {
            ToastUtils.show("当前城市信息异常，请重新选择~");
            return;
        }

        String cityId = beanCity.getCityId();
        String cityName = beanCity.getCityName();

        // A switch request bound to this screen would be cancelled by finish, so the screen closes
        // only once the request has ended. Stored values and the change event come from its
        // callback, or never if it fails.
        if (!TextUtils.equals(UserInfoManager.getCityId(), cityId)){
            updateCityCar(cityId, cityName);
            return;
        }

        finish();
    }

    /**
     * Reads city.json from the assets on the calling thread, parses it with Gson into a
     * CityListBean and wraps each element of its data list in a UserEntity. The result keeps the
     * order of the file.
     */
    private List<UserEntity> initCities() {
        List<UserEntity> list = new ArrayList<>();

        String json = AssetFileUtils.getJson(mContext, "city.json");
        Gson gson = new Gson();
        CityListBean bean = gson.fromJson(json, CityListBean.class);
        List<BaseCityBean> data = bean.getData();
        List<BaseCityBean> data1 = bean.getData();

        for (int i = 0; i < data.size(); i++){
            list.add(new UserEntity(data.get(i), data1.get(i)));
        }

        return list;
    }

    private void requestCityList(String cityName) {
        // The headers are added to the shared EasyHttp configuration, not to this single request,
        // so they remain on every later request made through it.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext));


        // The request is bound to this activity. A reply whose success flag is false, or a
        // failure, leaves the result list as it was; a failure only prints its stack trace.
        EasyHttp.get(this)
                .server("https://app.server.example/")
                .api(new CityListApi().setSearchCityName(cityName))
                .request(new HttpCallback<CityListBean>(CityPickerActivity.this) {
                    @Override
                    public void onSucceed(CityListBean result) {
                        if (result.getSuccess()) {
                            // The list is made visible only here, so an unsuccessful first search
                            // keeps it hidden.
                            rv_city_list.setVisibility(View.VISIBLE);
                            List<BaseCityBean> cityList = result.getData();
                            if (mCityListAdapter != null) {
                                mCityListAdapter.setNewData(cityList);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
        });
    }

    private void updateCityCar(final String ciytId, final String cityName) {
        // Besides the token and channel, the chosen city id travels as a header; the switch API
        // itself is built without parameters.
        EasyConfig.getInstance()
                .addHeader("token", UserInfoManager.getUserToken())
                .addHeader("appChannel", ChannelUtils.getChannelId(mContext))
                .addHeader("cityId", ciytId);

        EasyHttp.get(this)
                .server("https://app.server.example/")
                .api(new CityCarSwitchApi())
                .request(new HttpCallback<CityCarBean>(CityPickerActivity.this) {
                    @Override
                    public void onSucceed(CityCarBean result) {
                        // Only a successful reply changes stored state. The car type, the caller's
                        // city name, the server's city id and the error-book status are saved
                        // before the change event is posted, so listeners read the new values.
                        if (result.getSuccess()) {
                            CityCarBean.DataBean data = result.getData();

                            MMKVUtil.putData("type_car", data.getCarType());
                            MMKVUtil.putData("type_city_name", cityName);
                            // The stored id is the one the server returns, not the requested one,
                            // and later comparisons in handleSelectedCity use this stored id.
                            MMKVUtil.putData("type_city_id", data.getCityId());
                            MMKVUtil.putData("type_error_book_status", data.getErrorBookStatus());

                            MessageEvent cityChangeMsg = new MessageEvent();
                            cityChangeMsg.setMsgType("msg_type_city_change");
                            EventBus.getDefault().post(cityChangeMsg);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        finish();
                    }
                });
    }

    /**
     * Rebuilt on every header bind; the grid's click listener reads this field, so positions map
     * to the most recently bound list.
     */
    private ArrayList<BaseCityBean> list = new ArrayList<>();
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Fixes the order of the hot-city grid; each name gets its id from the switch in
     * onBindContentViewHolder.
     */
    private String[] city = {"北京", "上海", "广州", "深圳", "南京", "杭州", "成都", "郑州"};

    /**
     * Header shown at the top of the indexed list that holds the hot-city grid in its one content
     * row.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> datas) {
            super(index, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(inflate);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH vh = (VH) holder;

            // Each bind builds a new list and a new grid adapter, so rebinding a recycled row
            // shows the same eight cities again.
            list = new ArrayList<>();
            for (int i = 0; i < city.length; i++) {
                String name = city[i];
                BaseCityBean bean = new BaseCityBean();
                // Each of the eight names in the array has a case here; a name without a case
                // would add a bean with neither name nor id.
                switch (name) {
                    case "北京":
                        bean.setCityName("北京");
                        bean.setCityId("010");
                        break;

                    case "上海":
                        bean.setCityName("上海");
                        bean.setCityId("021");
                        break;

                    case "广州":
                        bean.setCityName("广州");
                        bean.setCityId("020");
                        break;

                    case "深圳":
                        bean.setCityName("深圳");
                        bean.setCityId("0755");
                        break;

                    case "南京":
                        bean.setCityName("南京");
                        bean.setCityId("025");
                        break;

                    case "杭州":
                        bean.setCityName("杭州");
                        bean.setCityId("0571");
                        break;

                    case "成都":
                        bean.setCityName("成都");
                        bean.setCityId("028");
                        break;

                    case "郑州":
                        bean.setCityName("郑州");
                        bean.setCityId("0371");
                        break;
                }
                list.add(bean);
            }

            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerActivity.this, list);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BaseCityBean itemCity = list.get(position);
                    handleSelectedCity(itemCity);
                }
            });
        }


        @Override
        public int getItemViewType() {
            // The constant view type tells the indexed list which rows belong to this header.
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;

            public VH(View itemView) {
                super(itemView);
                // The layout holds a QGridView; it is kept as a plain GridView because only the
                // adapter and click listener are set on it.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
            }
        }
    }


}
