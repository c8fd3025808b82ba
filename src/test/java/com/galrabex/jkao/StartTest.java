/*
 * Follows the app's start paths: the first launch with its agreement dialog, links and exit;
 * agreeing and a later launch; the splash ad followed by a guest login and the guide; and a launch
 * from a push message that lands on home. until runs the main looper in real time, so asynchronous
 * work can finish without moving the scheduler's clock.
 */
package com.galrabex.jkao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.activity.ChoiceQuestionActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.activity.SplashActivity;
import com.galrabex.jkao.utils.SharedPreferencesUtil;
import com.galrabex.jkao.web.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import phone.Phone;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartAsksForTheAgreementItsLinksOpenThePagesAndExitCloses() {
        Phone phone = Phone.launch();
        assertTrue(phone.texts().contains("用户协议与隐私政策"));
        phone.tap("《用户协议》");
        assertEquals(WebViewActivity.class, phone.top().getClass());
        // Each link passes its own type extra: 2 here, and 1 for the privacy link.
        assertEquals(2, phone.top().getIntent().getIntExtra("type", 0));
        assertTrue(phone.texts().contains("用户协议"));
        phone.back();
        phone.tap("《隐私政策》");
        assertEquals(1, phone.top().getIntent().getIntExtra("type", 0));
        assertTrue(phone.texts().contains("隐私协议"));
        phone.back();
        phone.tap("不同意并退出");
        assertNull(phone.top());
        // Refusing must not store the flag, so the next start asks again.
        assertFalse(SharedPreferencesUtil.getInstance(app).getBooleanSP("isAgreeAgreement"));
    }

    @Test
    public void agreeingStoresTheFlagAndGoesOnAndALaterStartSkipsTheDialog() {
        Phone phone = Phone.launch();
        phone.tap("同意");
        assertTrue(SharedPreferencesUtil.getInstance(app).getBooleanSP("isAgreeAgreement"));
        assertEquals(ChoiceQuestionActivity.class, phone.top().getClass());

        // A second launch in the same test: the stored flag skips the dialog and goes straight to
        // the guide screen.
        Phone later = Phone.launch();
        assertEquals(ChoiceQuestionActivity.class, later.top().getClass());
    }

    @Test
    public void startShowsTheSplashAdThenLogsInAsGuestAndOpensTheGuide() throws InterruptedException {
        agreed();
        // Cleared before the splash, so the assertion below shows that the start itself sets it.
        Constants.isShow = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // The ad arrives asynchronously, so the test polls instead of idling once.
        until(() -> container.getChildCount() > 0);
        assertTrue(Constants.isShow);
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());

        // Moves the clock on one second, then waits for the activity to finish; the splash leaves
        // its container empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(splash::isFinishing);
        assertEquals(0, container.getChildCount());
        // The token stored locally must belong to a guest account on the backend.
        assertTrue(backend.state().userByToken(UserInfoManager.getUserToken()).guest);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChoiceQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The guide extra marks this as the guide start of ChoiceQuestionActivity.
        assertTrue(next.getBooleanExtra("guide", false));
    }

    @Test
    public void laterStartWithAPushMessageGoesHomeAndPassesItOn() {
        // startHome stores the agreement and finishes the guide, so this launch is a later one.
        startHome();
        String message = "{\"extra\":{\"funcId\":10}}";
        // With tag 1 and a message, the splash goes straight to home and forwards the message
        // unchanged.
        Phone phone = Phone.launch(new Intent(app, SplashActivity.class).putExtra("tag", 1).putExtra("message", message));
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals(message, phone.top().getIntent().getStringExtra("message"));
        // funcId 10 routes to the orders tab (the discovery page)
        BottomNavigationView tabs = phone.top().findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.menu_order, tabs.getSelectedItemId());
    }

    /** Runs the main looper without moving the phone's time on until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of 10 ms, so at least 20 s of sleeping, before the final assertion
        // fails.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // idle runs only the tasks already due; postponed ones wait, because the clock is not
            // moved.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
