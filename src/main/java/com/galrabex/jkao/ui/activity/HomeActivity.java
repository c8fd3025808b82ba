/*
 * Hosts the main screen: a bottom navigation bar that switches among three fragments held in one
 * list, a back-key exit prompt, and routing of push-message extras. initView registers for
 * EventBus, styles the status bar, installs the navigation listener, builds the fragment list and
 * selects the home tab, then routes any push payload from the launch intent. Each tab change,
 * whether by tap, by setTabToHome or by a TAB_TO_SELECT extra delivered to onNewIntent, goes
 * through the navigation listener to setFragmentPosition, which hides the previous fragment and
 * shows the chosen one. Login and profile events trigger a fresh user-info request, and the
 * EventBus registration is released in onDestroy.
 */
package com.galrabex.jkao.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.galrabex.jkao.R;
import com.galrabex.jkao.base.BaseActivity;
import com.galrabex.jkao.base.BaseFragment;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.jump.FuncId;
import com.galrabex.jkao.jump.FuncRouterUtils;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.fragment.DiscoveryFragment;
import com.galrabex.jkao.ui.fragment.HomeFragment;
import com.galrabex.jkao.ui.fragment.MineFragment;
import com.galrabex.jkao.utils.LogUtils;
import com.galrabex.lib_base.statusbar.StatusBarUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity {

    private static final String TAG = "HomeActivity";

    /**
     * Intent extra read in onNewIntent; its value must equal one of the three TAB_ID constants
     * below, and any other value is ignored.
     */
    public static final String TAB_TO_SELECT = "tab_to_select"; // 需要选中的tab Extra
    public static final String TAB_ID_HOME = "home";    // 首页 ID
    /**
     * Selects the menu_order item, which the navigation listener maps to position 1, the
     * DiscoveryFragment.
     */
    public static final String TAB_ID_ORDERS = "orders";
    public static final String TAB_ID_MINE = "mine";  // 我的 ID

    @BindView(R.id.ll_frameLayout)
    FrameLayout ll_frameLayout;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;

    private HomeFragment mHomeFragment;

    private DiscoveryFragment mDiscoveryFragment;

    private MineFragment mMineFragment;

    /**
     * Holds the same three fragments as the fields above; list order fixes the tab positions 0, 1
     * and 2 used by setFragmentPosition.
     */
    private List<BaseFragment> mFragmentList;

    /**
     * Position in mFragmentList of the fragment currently shown; setFragmentPosition hides the
     * fragment at this position before showing the new one. Starting at 0 means the first switch
     * hides the home slot even though nothing has been added yet.
     */
    private int lastIndex = 0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Delivered on the main thread; each of the four listed message types leads to the same
     * user-info refresh, and other types fall through the switch with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        String msgType = event.getMsgType();
        switch (msgType) {
            case "msg_type_login_success":
            case "msg_type_user_info_update":
            case "msg_type_update_avatar":
            case "msg_type_bind_phone_success":
                UserInfoManager.requestUserInfo(mContext);
                break;
        }
    }

    @Override
    protected void initView() {
        // Registered before the rest of setup so events posted meanwhile reach onMessageEvent; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        //设置黑色字体
        StatusBarUtil.setLightStatusBar(this,true,true);
        // The navigation listener must exist before initFragment, whose setTabToHome call selects
        // the home item and relies on that listener to show the first fragment.
        initBottomNavigation();
        initFragment();
        initPushMessage();
    }

    @Override
    protected void initData() {

    }

    private void initBottomNavigation() {
        // A null tint list shows the icons in their own colors instead of tinting them by item
        // state.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Menu item ids map to fixed list positions: home 0, order 1, mine 2. Returning
                // true marks the tapped item as selected, even for an id not listed here.
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        setFragmentPosition(0);
                        break;
                    case R.id.menu_order:
                        setFragmentPosition(1);
                        break;
                    case R.id.menu_mine:
                        setFragmentPosition(2);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // The first child of the navigation view is taken as the container of the item views; each
        // long-click listener returns true, so the long press is consumed and no other long-press
        // action runs.
        bottomNavigationView.getChildAt(0).findViewById(R.id.menu_home).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bottomNavigationView.getChildAt(0).findViewById(R.id.menu_order).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        bottomNavigationView.getChildAt(0).findViewById(R.id.menu_mine).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Switches the visible fragment within one transaction. Example: with lastIndex 0 and index 2,
     * fragment 0 is hidden, fragment 2 is added to ll_frameLayout if not yet attached, then shown,
     * and lastIndex becomes 2. Choosing the current tab hides and then shows the same fragment, so
     * it stays visible. Returns without effect until initFragment has filled mFragmentList.
     */
    private void setFragmentPosition(int index) {
        if (mFragmentList == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment currFragment = mFragmentList.get(index);
        BaseFragment lastFragment = mFragmentList.get(lastIndex);
        // Updated before the commit so the next call hides this fragment.
        lastIndex = index;
        transaction.hide(lastFragment);
        if (!currFragment.isAdded()) {

            /**
             * 切换前先将该 Fragment 移除，再 add
             */
            FragmentManager fragmentManager = getSupportFragmentManager();
            // This removal is committed as its own transaction, separate from and ahead of the one
            // being built here.
            fragmentManager.beginTransaction().remove(currFragment).commit();

            //添加Fragment
            transaction.add(R.id.ll_frameLayout, currFragment);
        }

        transaction.show(currFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 处理通知栏消息携带的跳转参数
     */
    private void initPushMessage() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Only an intent whose integer extra tag equals 1 carries a payload; a missing tag reads
        // as 0 and is skipped. The message extra must be a JSON object with an object under extra.
        if (intent.getIntExtra("tag", 0) == 1) {
            String message = intent.getStringExtra("message");
            LogUtils.d(TAG, "extraBean: " + message);
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(message);
                JSONObject extra = jsonObject.optJSONObject("extra");
                if (extra == null) {
                    return;
                }
                // optInt and optString fall back to 0 and an empty string when a key is missing,
                // so a payload without funcId is routed with funcid 0.
                int funcId = extra.optInt("funcId");
                String newsUrl = extra.optString("newsUrl");
                String title = extra.optString("title");
                String clickUrl = extra.optString("clickUrl");

                // Keys are renamed for FuncRouterUtils: funcId becomes funcid and clickUrl becomes
                // linkUrl; the values are passed on as read.
                Map<String, Object> map = new HashMap<>();
                map.put("funcid", funcId);
                map.put("newsUrl", newsUrl);
                map.put("title", title);
                map.put("linkUrl", clickUrl);

                // Form size fields are read only for this function id; for any other id the map
                // holds just the four common entries.
                if (funcId == FuncId.FUNC_COMMON_SPECIFICATION_DETAIL) {
                    String formName = extra.optString("formName");
                    int maxSize = extra.optInt("maxSize");
                    int minSize = extra.optInt("minSize");
                    int dpi = extra.optInt("dpi");
                    int formWeight = extra.optInt("formWeight");
                    int formHight = extra.optInt("formHight");
                    int formWmm = extra.optInt("formWmm");
                    int formHmm = extra.optInt("formHmm");
                    map.put("formName", formName);
                    map.put("maxSize", maxSize);
                    map.put("minSize", minSize);
                    map.put("dpi", dpi);
                    map.put("formWeight", formWeight);
                    map.put("formHight", formHight);
                    map.put("formWmm", formWmm);
                    map.put("formHmm", formHmm);
                }

                FuncRouterUtils.jumpFunc(mContext, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clearing an existing list instead of appending keeps exactly three entries if this runs
     * again, so positions 0 to 2 match the three new fragments.
     */
    private void initFragment() {
        mHomeFragment = HomeFragment.newInstance();

        mDiscoveryFragment = DiscoveryFragment.newInstance();

        mMineFragment = MineFragment.newInstance();

        //对集合进行初始化，防止集合重复添加同一个 Fragment
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mDiscoveryFragment);
        mFragmentList.add(mMineFragment);

        setTabToHome();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after showing the dialog consumes the back key, so the activity only
        // closes through the dialog's positive button; the negative button with a null listener
        // just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {           //判断用户点击的是否是 back 键，是则提示用户是否退出
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.wenxintishi)
                    .setMessage(R.string.sftcyy_)
                    .setPositiveButton(R.string.sure, (dialog, which) -> finish())
                    .setNegativeButton(R.string.quxiao, null)
                    .create();
            // Button colors are set once the dialog is showing, because AlertDialog creates its
            // buttons at show time and getButton returns null before that.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray));
                }
            });
            alertDialog.show();
            return true;
        }
        LogUtils.d("tag", "onKeyDown: ");
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A missing extra, or a tab name matching none of the three cases, leaves the current
        // selection unchanged.
        String tabName = intent.getStringExtra(TAB_TO_SELECT);
        if (tabName == null) {
            return;
        }
        switch (tabName) {
            case TAB_ID_HOME:
                if (bottomNavigationView != null) {
                    bottomNavigationView.setSelectedItemId(R.id.menu_home);
                }
                break;
            case TAB_ID_ORDERS:
                if (bottomNavigationView != null) {
                    bottomNavigationView.setSelectedItemId(R.id.menu_order);
                }
                break;
            case TAB_ID_MINE:
                if (bottomNavigationView != null) {
                    bottomNavigationView.setSelectedItemId(R.id.menu_mine);
                }
                break;
        }
    }

    /**
     * 选中首页选项卡
     */
    public void setTabToHome() {
        // The null check covers calls made before view binding has set the field.
        if (bottomNavigationView != null) {
            bottomNavigationView.setSelectedItemId(R.id.menu_home);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity and
        // pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
