/*
 * Exercises the Mine tab: SMS login, buying VIP up to an unpaid order, the order list's paging,
 * retries and deletes, feedback checks, the contact dialog, cache clearing, update checking and
 * the update dialog's download, and links to about, question bank and settings. Most tests log in
 * through loggedInOnMine, which reads the SMS code from the backend's state. Orders are placed in
 * the backend user's list and fetched by pulling the list to refresh. answered waits on the OkHttp
 * dispatcher of EasyConfig's client, so a test can tap again while a response is still waiting for
 * the main thread.
 */
package com.galrabex.jkao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.R;
import com.galrabex.jkao.dialog.CommonDialogManager;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.pay.PayListenerUtils;
import com.galrabex.jkao.ui.activity.AboutUsActivity;
import com.galrabex.jkao.ui.activity.ChoiceQuestionActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.OrderListActivity;
import com.galrabex.jkao.ui.activity.SettingsActivity;
import com.galrabex.jkao.web.WebViewActivity;
import com.hjq.http.EasyConfig;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.Stream;

import backend.State;
import okhttp3.Dispatcher;
import phone.Phone;

public class MineTest extends AppTestBase {
    /**
     * Used for the login and, in the feedback test, as the valid 11-digit contact.
     */
    private static final String MOBILE = "13800138000";

    /** Home, the Mine tab, and the SMS login with the code the server sent. */
    private Phone loggedInOnMine() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_user_info");
        phone.type("edt_phone", MOBILE);
        // The code must be requested first so the backend holds one for MOBILE when it is read.
        phone.tap("tv_send_code");
        phone.tap("check");
        phone.type("phone_code", backend.state().smsCode(MOBILE));
        return phone;
    }

    @Test
    public void buyVipCreatesAnUnpaidOrderAndLeavesTheUserWithoutVip() {
        Phone phone = loggedInOnMine();
        // The backend's user record, whose orders list is checked against what the app did.
        State.User user = backend.state().userByMobile(MOBILE);
        phone.tap("layout_vip");
        assertEquals(MemberCenterActivity.class, phone.top().getClass());
        // The second argument picks among views sharing the id; here plan 1 is flagged and plan 3
        // is not.
        assertEquals(1f, phone.find("iv_vip_flag", 1).getAlpha(), 0f);
        assertEquals(0f, phone.find("iv_vip_flag", 3).getAlpha(), 0f);
        phone.tap("年度会员");
        // Choosing the yearly plan moves the flag from plan 1 to plan 3.
        assertEquals(0f, phone.find("iv_vip_flag", 1).getAlpha(), 0f);
        assertEquals(1f, phone.find("iv_vip_flag", 3).getAlpha(), 0f);
        assertTrue(Stream.of("小王", "李同学", "赵师傅", "陈女士", "周先生").anyMatch(phone.texts()::contains));
        // The evaluation list has scrolled by itself, past offset 0.
        assertTrue(((RecyclerView) phone.find("rv_evaluation")).computeVerticalScrollOffset() > 0);

        NestedScrollView scroll = (NestedScrollView) phone.find("nestedScrollView");
        View buyBar = phone.top().findViewById(R.id.layout_open_member);
        scroll.scrollTo(0, 10000);
        phone.settle();
        // The buy bar shows once the page is scrolled far down and hides again at the top.
        assertEquals(View.VISIBLE, buyBar.getVisibility());
        scroll.scrollTo(0, 0);
        phone.settle();
        assertEquals(View.GONE, buyBar.getVisibility());
        phone.tap("tv_hyxy");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        phone.back();

        phone.tap("layout_pay_ali");
        assertTrue(((CheckBox) phone.find("cb_pay_check_ali")).isChecked());
        assertFalse(((CheckBox) phone.find("cb_pay_check_wx")).isChecked());
        phone.tap("tv_open_member1");
        // Each pay attempt fails on the device, yet each creates an order on the server.
        assertEquals("支付已取消", phone.toast());
        phone.tap("layout_pay_wx");
        phone.tap("tv_open_member1");
        assertEquals("未安装微信，无法支付", phone.toast());
        // Two orders in tap order: the first priced 98 for the yearly plan, the second still at
        // status "0", and the user has no VIP.
        assertEquals(2, user.orders.size());
        assertEquals("alipay", user.orders.get(0).drivingPayType);
        assertEquals("98", user.orders.get(0).drivingPayMoney);
        assertEquals("wxpay", user.orders.get(1).drivingPayType);
        assertEquals("0", user.orders.get(1).drivingPayStauts);
        assertFalse(UserInfoManager.isVip());

        // As the SDK's result entry would report a paid order: the refresh shows what the server says.
        PayListenerUtils.getInstance(app).addSuccess();
        // The refresh reads the server, which still has no VIP, so nothing changes.
        phone.settle();
        assertFalse(UserInfoManager.isVip());
        // Once the server grants VIP and an end date, the next refresh shows it on the Mine tab.
        user.vip = true;
        user.vipEnd = "2030-12-31";
        PayListenerUtils.getInstance(app).addSuccess();
        phone.settle();
        phone.tap("layout_back");
        assertTrue(phone.texts().contains("VIP会员至 2030-12-31"));
    }

    @Test
    public void myOrdersListsPagesDeletesAndContactsService() {
        Phone phone = loggedInOnMine();
        phone.tap("layout_order_list");
        assertEquals(OrderListActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("暂无数据"));
        phone.back();
        phone.tap("layout_vip");
        // Opening membership straight away with the default plan creates one order, shown in the
        // list at 19.9.
        phone.tap("tv_open_member1");
        phone.back();
        State.User user = backend.state().userByMobile(MOBILE);
        String bought = user.orders.get(0).drivingOrder;
        phone.tap("layout_order_list");
        assertTrue(phone.texts().contains(bought));
        assertTrue(phone.texts().contains("商品价格：￥19.9"));

        // The positive button opens the contact dialog, which closes without removing the order.
        phone.tap("tv_positive");
        assertTrue(phone.texts().contains("我知道了"));
        phone.tap("tv_got_it");
        assertTrue(phone.texts().contains(bought));
        // The negative button deletes the order on the server and empties the list.
        phone.tap("tv_negative");
        assertTrue(user.orders.isEmpty());
        assertTrue(phone.texts().contains("暂无数据"));

        RecyclerView list = ordersOnTheServerAndPulled(phone, user);
        // The first page holds 20 of the 21 orders.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        phone.settle();
        // Scrolling to the last row loads the next page with the 21st order.
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void failedOrderPagesShowAndAreAskedAgainAndQuickDeletesRemoveTheirOwnRows() throws Exception {
        Phone phone = loggedInOnMine();
        State.User user = backend.state().userByMobile(MOBILE);
        // Failing with 0 makes the first load fail, leaving the list empty.
        backend.fail("driving/userOrderList", 0);
        phone.tap("layout_order_list");
        assertTrue(phone.texts().contains("暂无数据"));
        backend.restore("driving/userOrderList");
        RecyclerView list = ordersOnTheServerAndPulled(phone, user);
        backend.fail("driving/userOrderList", 0);
        list.scrollToPosition(19);
        phone.settle();
        // The next page fails while failing, so the list keeps 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        backend.restore("driving/userOrderList");
        for (int position : new int[] {0, 10, 19}) { // up, and down to the end again
            list.scrollToPosition(position);
            phone.settle();
        }
        // Reaching the end again asks for the failed page anew and gets the 21st order.
        assertEquals(21, list.getAdapter().getItemCount());

        // The second delete is tapped before the first one's answer is handled: each removes its own row.
        list.scrollToPosition(0);
        phone.settle();
        View first = phone.find("tv_negative", 1);
        View second = phone.find("tv_negative", 2);
        first.performClick();
        // Each wait returns when the server has answered; the answers are then still queued for
        // the main thread, so the second delete is tapped before the first is handled.
        answered();
        second.performClick();
        answered();
        phone.settle();
        // Two of the 21 orders are gone; JKTEST118 still showing means no other row was removed in
        // place of the second one.
        assertEquals(19, user.orders.size());
        assertFalse(phone.texts().contains("JKTEST119"));
        assertTrue(phone.texts().contains("JKTEST118"));
    }

    /** 21 orders (JKTEST100 to JKTEST120) on the server, and the list pulled to refresh. */
    private static RecyclerView ordersOnTheServerAndPulled(Phone phone, State.User user) {
        for (int i = 0; i < 21; i++) {
            // Ids x0 to x20, order numbers JKTEST100 to JKTEST120, each priced 19.9.
            State.Order o = new State.Order();
            o.id = "x" + i;
            o.drivingOrder = "JKTEST" + (100 + i);
            o.drivingPayMoney = "19.9";
            user.orders.add(o);
        }
        RecyclerView list = (RecyclerView) phone.find("rv_order_list");
        pull(phone.find("smartRefresh"));
        phone.settle();
        return list;
    }

    /** Waits until the server has answered the requests, whose answers then wait for the main thread. */
    private static void answered() throws InterruptedException {
        Dispatcher calls = EasyConfig.getInstance().getClient().dispatcher();
        // Polls every 5 ms with no time limit, so a call that never ends keeps the test waiting.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(5);
        }
    }

    /** A finger drags down the list from its top. */
    private static void pull(View view) {
        // All events share the down time t; moves go from y 120 to 900 in 60-pixel steps with
        // event time t + y, and the finger lifts at t + 1000.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    @Test
    public void feedbackNeedsTextAndAnElevenDigitContact() {
        Phone phone = loggedInOnMine();
        phone.tap("layout_feed_back");
        phone.tap("tv_submit");
        assertEquals("请输入反馈内容", phone.toast());
        phone.type("edt_question", "模拟考试能否增加计时提醒？");
        phone.tap("tv_submit");
        assertEquals("请输入联系方式", phone.toast());
        // Ten digits are turned down as a wrong contact.
        phone.type("edt_contact_way", "1380013800");
        phone.tap("tv_submit");
        assertEquals("请输入正确的联系方式", phone.toast());
        phone.type("edt_contact_way", MOBILE);
        // With a 500 status the toast shows the HTTP error and no feedback is stored.
        backend.fail("user/feedback", 500);
        phone.tap("tv_submit");
        assertTrue(phone.toast(), phone.toast().startsWith("HTTP 500"));
        assertTrue(backend.state().feedback.isEmpty());
        backend.restore("user/feedback");
        phone.tap("tv_submit");
        assertEquals("感谢您的反馈", phone.toast());
        // A successful submit thanks the user and returns to home; the text and contact reach the
        // server.
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals("模拟考试能否增加计时提醒？", backend.state().feedback.get(0).feedback);
        assertEquals(MOBILE, backend.state().feedback.get(0).mobilePhone);
    }

    @Test
    public void contactServiceDialogShowsAndCloses() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_contact_service");
        assertTrue(phone.texts().contains("我知道了"));
        // The close icon and the dialog's button each dismiss the dialog.
        phone.tap("iv_close");
        assertTrue(phone.texts().contains("联系客服"));
        assertFalse(phone.text().contains("我知道了"));
        phone.tap("layout_contact_service");
        phone.tap("tv_got_it");
        assertFalse(phone.text().contains("我知道了"));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws Exception {
        Phone phone = startHome();
        File cached = new File(app.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 KiB of zeros in the cache directory's img folder.
            out.write(new byte[300 * 1024]);
        }
        phone.tap("menu_mine");
        phone.tap("iv_settings");
        // Visiting settings and coming back makes Mine show a size that includes the file.
        phone.back();
        String shown = ((TextView) phone.find("tv_cache_size")).getText().toString();
        assertTrue(shown, shown.endsWith("KB") && Double.parseDouble(shown.replace("KB", "")) >= 300);
        phone.tap("layout_clean_cache");
        assertEquals("清理成功!", phone.toast());
        assertFalse(cached.exists());
        // Cleaning deletes the file and shows "0K".
        assertEquals("0K", ((TextView) phone.find("tv_cache_size")).getText().toString());
    }

    @Test
    public void checkUpdateSaysNewestAndTheUpdateDialogDownloadsAndInstalls() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_check_update");
        assertEquals("已经是最新版本！", phone.toast());

        // A found upgrade's values, as MineFragment passes them on.
        CommonDialogManager.showUpdateVersionDialog((AppCompatActivity) phone.top(), "v" + "2.0.0",
                "<p>新增<b>考前密卷</b></p>", "https://dl.example/download/jkao_2.0.0.apk", 1);
        phone.settle();
        assertTrue(phone.texts().contains("v2.0.0"));
        assertTrue(phone.texts().contains("新增考前密卷"));
        ProgressBar progress = phone.screen().findViewById(R.id.progress);
        phone.tap("tv_update");
        // The update button downloads the APK, fills the progress bar to 100 and hands an install
        // intent to the system through the app's file provider.
        Intent install = phone.outside().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.galrabex.jkao.fileProvider", install.getData().getAuthority());
        assertEquals(100, progress.getProgress());
        File apk = new File(Environment.getExternalStorageDirectory(), "jkao_2.0.0.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aboutUsSwitchQuestionBankAndSettingsOpen() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_about_us");
        assertEquals(AboutUsActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("关于我们"));
        // About shows its title and the version label.
        assertTrue(phone.texts().contains("版本号 V1.0.6"));
        phone.back();
        phone.tap("layout_switch_question_bank");
        assertEquals(ChoiceQuestionActivity.class, phone.top().getClass());
        phone.back();
        phone.tap("iv_settings");
        assertEquals(SettingsActivity.class, phone.top().getClass());
    }
}
