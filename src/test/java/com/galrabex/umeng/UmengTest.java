/*
 * Tests the Umeng helpers. Both ChannelUtils classes must return the channel from the
 * UMENG_CHANNEL meta-data, and even after that value is changed at runtime. QQ and WeChat sign-in
 * must report a cancel, not a success, to the listener.
 */
package com.galrabex.umeng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.galrabex.umeng.login.UmengLogin;
import com.galrabex.umeng.utils.ChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UmengTest {

    @Test
    public void bothChannelUtilsAnswerTheManifestsChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Takes Robolectric's mutable ApplicationInfo, so a meta-data change made through it is
        // seen by later getChannelId calls without rebuilding the app.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        assertEquals("zmzjz01", ChannelUtils.getChannelId(app));
        assertEquals("zmzjz01", com.galrabex.jkao.utils.ChannelUtils.getChannelId(app));
        // another channel's build: the meta-data is what counts
        info.metaData.putString("UMENG_CHANNEL", "huawei02");
        assertEquals("huawei02", ChannelUtils.getChannelId(app));
        assertEquals("huawei02", com.galrabex.jkao.utils.ChannelUtils.getChannelId(app));
    }

    @Test
    public void qqAndWechatSignInReportTheCancelToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Platform> cancelled = new ArrayList<>();
        UmengLogin.OnLoginListener listener = new UmengLogin.OnLoginListener() {
            @Override
            public void onSucceed(Platform platform, UmengLogin.LoginData data) {
                // Any success fails the test straight away, with the login data in the message.
                throw new AssertionError("signed in: " + data);
            }

            @Override
            public void onCancel(Platform platform) {
                cancelled.add(platform);
            }
        };
        UmengClient.login(activity, Platform.QQ, listener);
        UmengClient.login(activity, Platform.WECHAT, listener);
        // Runs the main looper's queued tasks, so cancels delivered through posted work are
        // counted before the check; the list must hold QQ then WeChat, in call order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Platform.QQ, Platform.WECHAT), cancelled);
    }
}
