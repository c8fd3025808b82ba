/*
 * Exercises the content screens against the test backend through the Phone helper: the subject
 * grids, the discover tab's topics, laws and article feed, and sign study. The tests check titles,
 * the URL each web page loads, and how lists page. Shared helpers read the top screen's title and
 * its WebView's last loaded URL (RouterWebTest reuses both), mark the visitor logged in, fake a
 * pull-to-refresh drag, count adapter rows and scroll a list to its end. To simulate network loss,
 * a test makes the backend fail a path and then restores it. It then scrolls again and expects the
 * missing page to be asked for and appended.
 */
package com.galrabex.jkao.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.R;
import com.galrabex.jkao.ui.activity.IconShorthandActivity;
import com.galrabex.jkao.ui.activity.IconShorthandDetailsActivity;
import com.galrabex.jkao.utils.MMKVUtil;
import com.galrabex.jkao.web.CommonWebActivity;
import com.galrabex.jkao.widget.viewpager.CommonViewPager;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

import backend.Backend;
import phone.Phone;

public class ContentScreensTest extends AppTestBase {

    static String title(Phone phone) {
        // Reads tv_title on whichever activity is on top, so it must run after the target screen
        // has opened.
        return ((TextView) phone.top().findViewById(R.id.tv_title)).getText().toString();
    }

    static String loaded(Phone phone) {
        // Robolectric's WebView shadow records the last URL passed to the view, so this shows what
        // was requested, not what rendered.
        return shadowOf((WebView) phone.top().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The start's visitor account, marked logged in as a login would (login itself is the login area's job). */
    static void loggedIn() {
        MMKVUtil.putData("is_login", true);
    }

    private static void pullDown(Phone phone, View layout) {
        // All events share one down time t and are spaced 50 ms apart, so the view reads them as
        // one gesture.
        long t = SystemClock.uptimeMillis();
        // Y goes 10, 60, then 500 twice at x=100: a downward drag of 490 px (500 - 10), held for
        // one more move before release.
        float[] ys = {10, 60, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        // Lets the refresh and its network reply finish before the caller asserts.
        phone.settle();
    }

    private static int rows(Phone phone, String list) {
        // Counts the adapter's items, not the views laid out on screen.
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    private static void scrollToEnd(Phone phone, String list) {
        ((RecyclerView) phone.find(list)).scrollToPosition(rows(phone, list) - 1);
        phone.settle();
    }

    /** The next page is lost on the network; the user scrolls back up and down to the end again. */
    private void nextPageFailsThenScrollAgain(Phone phone, String list, String path) {
        // Only the page request made by the first scroll to the end meets the failure. Restoring
        // the path right after lets every later request through.
        backend.fail(path, 0);
        scrollToEnd(phone, list);
        backend.restore(path);
        // Walks the list from the top in steps of four rows, settling at each one. The final
        // scroll to the end is then a fresh arrival at the last row, which can ask for the lost
        // page again.
        for (int i = 0; i < rows(phone, list); i += 4) {
            ((RecyclerView) phone.find(list)).scrollToPosition(i);
            phone.settle();
        }
        scrollToEnd(phone, list);
    }

    @Test
    public void subjectsTwoAndThreeShowTheirGridsAndOpenAnItemsPage() {
        Phone phone = startHome();
        phone.tap("科目二");
        // getRealCount gives the banner's data items, here 4.
        assertEquals(4, ((Banner) phone.find("banner")).getRealCount());
        assertTrue(phone.texts().containsAll(List.of("考场地图", "倒车入库", "直角转弯")));
        phone.tap("倒车入库");
        assertEquals(CommonWebActivity.class, phone.top().getClass());
        assertEquals("倒车入库", title(phone));
        // Each grid item opens the shared web screen with its own page path under the backend's
        // URL.
        assertEquals(backend.url() + "/page/subject-1-1-1", loaded(phone));
        phone.back();
        phone.tap("科目三");
        assertTrue(phone.texts().containsAll(List.of("灯光模拟", "变更车道")));
        phone.tap("灯光模拟");
        assertEquals("灯光模拟", title(phone));
        assertEquals(backend.url() + "/page/subject-2-t-1", loaded(phone));
    }

    @Test
    public void eachTopicAndEachLawOpensFromItsTile() {
        Phone phone = startHome();
        phone.tap("发现");
        // Each row holds a tile id, the expected activity's simple name and the title. The names
        // are compared as strings because those classes are not imported.
        String[][] topics = {{"layout_jsjq", "DrivingSkillsActivity", "驾驶技巧"}, {"layout_jssx", "DrivingMattersActivity", "驾驶事项"},
                {"layout_aqjs", "DrivingSafetyActivity", "安全驾驶"}, {"layout_slzy", "DrivingAttentionActivity", "上路注意"},
                {"layout_jzhz", "DrivingLicenseRenewalActivity", "驾照换证"}, {"layout_jzds", "DrivingLicenseLoseActivity", "驾驶证丢失"},
                {"layout_jzns", "DrivingLicenseExaminedActivity", "驾照年审"}};
        for (String[] topic : topics) {
            phone.tap(topic[0]);
            assertEquals(topic[1], phone.top().getClass().getSimpleName());
            assertEquals(topic[2], title(phone));
            // The body must hold a numbered point longer than 40 characters, which shows that text
            // was filled in below the title.
            assertTrue(phone.texts().stream().anyMatch(t -> t.startsWith("1. ") && t.length() > 40));
            phone.back();
        }
        phone.tap("layout_flfg");
        String[] laws = {"layout_driving_license_apply", "layout_driving_road_traffic", "layout_driving_road_traffic_act",
                "layout_driving_moto_registration", "layout_driving_moto_insurance_act"};
        for (int i = 0; i < laws.length; i++) {
            phone.tap(laws[i]);
            assertEquals(CommonWebActivity.class, phone.top().getClass());
            assertEquals("法律法规", title(phone));
            // Law tiles open fixed pages numbered in tile order, all under the same 法律法规 title:
            // index 0 loads flfg-1.html, index 4 loads flfg-5.html.
            assertEquals("https://docs.example/jiakao/flfg-" + (i + 1) + ".html", loaded(phone));
            phone.back();
        }
        // After each Back, the laws list is on top again.
        assertEquals("DrivingLegalActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void anOpenedArticleCountsOneMoreViewAndTheFeedLoadsMore() {
        Phone phone = startHome();
        phone.tap("发现");
        // The article shows 187 views before it is opened and 188 after returning, so the feed
        // reflects the view just counted.
        assertTrue(phone.texts().contains("187浏览"));
        phone.tap("高速公路行车常见误区");
        assertEquals("高速公路行车常见误区", title(phone));
        assertEquals(backend.url() + "/page/article-5", loaded(phone));
        phone.back();
        assertTrue(phone.texts().contains("188浏览"));
        // The first feed page holds 20 rows; reaching the end appends the last 2, for 22.
        assertEquals(20, rows(phone, "rv_assistant"));
        scrollToEnd(phone, "rv_assistant");
        assertEquals(22, rows(phone, "rv_assistant"));
        assertTrue(phone.texts().contains("手动挡坡道起步要领"));
    }

    @Test
    public void aFeedThatFailsToLoadShowsItsEmptyView() {
        Phone phone = startHome();
        // Failing the feed path before the tab is first opened makes its very first load fail.
        backend.fail("driving/consultData", 0);
        phone.tap("发现");
        assertTrue(phone.texts().contains("暂无数据"));
    }

    @Test
    public void aFeedPageLostOnTheNetworkIsAskedForAgain() {
        Phone phone = startHome();
        phone.tap("发现");
        nextPageFailsThenScrollAgain(phone, "rv_assistant", "driving/consultData");
        // All 22 rows arrive despite the lost page.
        assertEquals(22, rows(phone, "rv_assistant"));
    }

    @Test
    public void aSignPageLostOnTheNetworkIsAskedForAgain() {
        Phone phone = startHome();
        loggedIn();
        phone.tap("layout_image_exercise");
        phone.tap("禁令标志");
        nextPageFailsThenScrollAgain(phone, "rv_icon", "driving/iconExerciseInfo");
        // The sign list also ends at 23, the category's count shown as (共23张).
        assertEquals(23, rows(phone, "rv_icon"));
    }

    @Test
    public void aSignCategoryWithMoreThanFourImagesShowsFourInARowThatShowedTwo() {
        Phone phone = startHome();
        loggedIn();
        // A reply with a single category; %s takes the comma-joined image URLs.
        String json = "{\"success\":true,\"code\":\"200\",\"data\":[{\"id\":1,\"skillName\":\"禁令标志\",\"skillCount\":5,\"imgs\":[%s]}]}";
        String img = "\"" + backend.url() + "/img/sign_1_1.png\"";
        backend.answer("driving/iconExerciseClass", String.format(json, img + "," + img));
        phone.tap("layout_image_exercise");
        // With two images, the third photo slot is INVISIBLE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, phone.top().findViewById(R.id.iv_photo_3).getVisibility());
        // The same category with five images, loaded by the pull-down refresh, must show slots 3
        // and 4.
        backend.answer("driving/iconExerciseClass", String.format(json, String.join(",", img, img, img, img, img)));
        pullDown(phone, phone.find("smartRefresh"));
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.iv_photo_3).getVisibility());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.iv_photo_4).getVisibility());
    }

    @Test
    public void signStudyRefreshesThenPagesThroughACategoryAndItsDialog() {
        Phone phone = startHome();
        loggedIn();
        // Stopping the server makes the first load fail so that the empty view shows. Restarting
        // on the same port keeps the app's base URL valid for the refresh.
        int port = backend.port();
        backend.stop();
        phone.tap("layout_image_exercise");
        assertEquals(IconShorthandActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("暂无数据"));
        backend = Backend.start(port);
        pullDown(phone, phone.find("smartRefresh"));
        assertTrue(phone.texts().containsAll(List.of("禁令标志", "(共23张)", "交警手势")));

        phone.tap("禁令标志");
        assertEquals(IconShorthandDetailsActivity.class, phone.top().getClass());
        assertEquals("禁令标志", title(phone));
        // The details list loads 20 of the 23 signs at first, and the rest on scrolling to the
        // end.
        assertEquals(20, rows(phone, "rv_icon"));
        phone.tap("禁止驶入");
        CommonViewPager pager = (CommonViewPager) phone.find("vp_paper");
        // Tapping 禁止驶入 opens the pager at that sign's index, 1.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(phone.texts().contains("禁止驶入"));
        phone.tap("layout_right");
        // layout_right moves forward one page, from 1 to 2.
        assertEquals(2, pager.getCurrentItem());
        phone.tap("layout_left");
        phone.tap("layout_left");
        phone.tap("layout_left");
        // Three taps left from 2 end at 0, not below: 2, 1, 0, and 0 again.
        assertEquals(0, pager.getCurrentItem());
        // Back closes the pager view and leaves the details list on top for the paging check.
        phone.back();
        scrollToEnd(phone, "rv_icon");
        assertEquals(23, rows(phone, "rv_icon"));
    }
}
