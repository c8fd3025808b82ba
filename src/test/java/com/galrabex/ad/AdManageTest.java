/*
 * Drives AdManage's five ad kinds (splash, banner, interstitial, native and reward video) on a
 * live screen against the in-process backend. Each test checks both what the listener hears and
 * what tracking the backend received. Heard records every callback by name so that orders can be
 * compared; small helpers each place one ad and settle the phone; tracked decrypts the backend's
 * tracking records to see which dspId served a slot. Each test begins with openScreen, so the SDKs
 * are initialised and the banner container is visible without the screen's own ad.
 */
package com.galrabex.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.galrabex.ad.bqt.BaiduAdSplash;
import com.galrabex.ad.csj.CsjAdInteractionFullVideo;
import com.galrabex.ad.listener.AdFollowListener;
import com.galrabex.ad.listener.InteractionListener;
import com.galrabex.ad.listener.NativeListener;
import com.galrabex.ad.listener.RewardVideoListener;
import com.galrabex.ad.listener.SplashListener;
import com.galrabex.ad.utils.AdDESUtil;
import com.galrabex.ad.ylh.YlhAdSplash;
import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.ui.activity.DrivingSkillsActivity;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import backend.State;
import phone.Phone;

/**
 * AdManage's calls from an app screen (驾驶技巧) with its banner container, once the user agreed and
 * SDKInitManager ran AdManage.init. The ad server's slots (data/app.json): baidu_01, gdt_01 and
 * csj_01 are served by one platform each, fill_01 only by its fallback, nofill_01 by none.
 */
public class AdManageTest extends AppTestBase {

    /**
     * Each row pairs a slot with the dspId its one platform is expected to report in tracking; the
     * loops below use both parts.
     */
    private static final String[][] PLATFORMS = {{"baidu_01", "7310011"}, {"gdt_01", "4093102211"}, {"csj_01", "946310011"}};

    private Phone phone;
    private Activity screen;
    private ViewGroup container;

    /** Every callback an ad listener hears, by name. */
    static class Heard implements SplashListener, NativeListener, InteractionListener, RewardVideoListener, AdFollowListener {
        /**
         * Callbacks are appended in the order they arrive; tests compare either the whole list or
         * its tail.
         */
        final List<String> said = new ArrayList<>();
        public void onAdStartRequest() { said.add("startRequest"); }
        public void onAdLoaded() { said.add("loaded"); }
        public void onAdFailed(int code, String message) { said.add("failed " + code + " " + message); }
        public void onAdDismissed() { said.add("dismissed"); }
        public void onAdExposure() { said.add("exposure"); }
        public void onAdClicked() { said.add("clicked"); }
        public void onZoomOutPlayFinish() { said.add("zoomOutPlayFinish"); }
        public void onZoomOut() { said.add("zoomOut"); }
        public void onAdShow() { said.add("show"); }
        public void onAdVideoCached() { said.add("cached"); }
        public void onAdVideoCachedFailed() { said.add("cachedFailed"); }
        public void onAdVideoComplete() { said.add("complete"); }
        public void onAdRewardVerify() { said.add("reward"); }
        public void onSkippedVideo() { said.add("skipped"); }
        public void onAdClose() { said.add("close"); }
        public void onAdReq() { said.add("req"); }
        public void onAdRes() { said.add("res"); }
        public void onAdClick() { said.add("click"); }
    }

    @Before
    public void openScreen() {
        Constants.isShow = false; // the screen's own banner stays off: the tests place the ads
        agreed();
        phone = Phone.launch(new Intent(app, DrivingSkillsActivity.class));
        screen = phone.top();
        container = screen.findViewById(R.id.banner_container);
        // Made visible because the banner and native helpers size their ads from the container's
        // laid-out width and height.
        container.setVisibility(View.VISIBLE);
    }

    @Test
    public void initStartsTheThreeSdksAndEachServesASplash() throws Exception {
        for (String[] platform : PLATFORMS) {
            List<View> shown = new ArrayList<>();
            Heard heard = splash(platform[0], shown);
            // containsAll lets extra or reordered callbacks pass; only the three named ones must
            // appear.
            assertTrue(heard.said.containsAll(asList("loaded", "exposure", "dismissed")));
            assertEquals("广告", text(shown.get(0)));
            // tracked sorts its entries, so req, res and show compare in alphabetical order, not
            // in the order they were sent.
            assertEquals(asList("req " + platform[1], "res " + platform[1], "show " + platform[1]), tracked(platform[0]));
        }
    }

    @Test
    public void splashFallsBackToTheFillPlatformAndFailsWhenBothFail() throws Exception {
        List<View> shown = new ArrayList<>();
        Heard heard = splash("fill_01", shown);
        // Only one platform answers with res and show; the other's request appears in tracking
        // with no response, and the listener hears no failure.
        assertEquals(asList("startRequest", "loaded", "exposure", "dismissed"), heard.said);
        assertEquals("广告", text(shown.get(0)));
        assertEquals(asList("req 7310012", "req invalid946310012", "res 7310012", "show 7310012"), tracked("fill_01"));

        heard = splash("nofill_01", new ArrayList<>());
        // When neither platform fills, a single failure reaches the listener, with code 404 and a
        // message naming the failed dspId.
        assertEquals(asList("startRequest", "failed 404 无广告：广告位ID为空或无效 (invalid946310013)"), heard.said);
    }

    @Test
    public void aConfigAnswerOtherThan200EndsInTheListenersFailureWithTheServersMessage() {
        // Every AdManage entry point, wrapped as a function of the slot, so one loop checks that
        // each reports the same failure.
        List<Function<String, Heard>> calls = asList(slot -> splash(slot, new ArrayList<>()), this::banner,
                this::interstitial, slot -> nativeAd(slot, null, null), this::reward);
        for (Function<String, Heard> call : calls) {
            // The list holds only the failure and no startRequest, so the config error ends the
            // call before any platform is asked.
            assertEquals(asList("failed 404 未配置的广告位：nosuch"), call.apply("nosuch").said);
        }
    }

    @Test
    public void bannerOnEachPlatformIsTrackedAsItHappensAndTheDislikeCloseRemovesIt() throws Exception {
        for (String[] platform : PLATFORMS) {
            Heard heard = banner(platform[0]);
            // text joins every TextView under the container, so the ad's text is found however
            // deeply it is nested.
            assertTrue(text(container).startsWith("广告"));
            assertTrue(heard.said.contains("show"));
            assertEquals(asList("req " + platform[1], "res " + platform[1], "show " + platform[1]), tracked(platform[0]));

            // Taps the ad just placed and expects a click both in the listener and in tracking.
            phone.tap("广告");
            assertTrue(heard.said.contains("clicked"));
            // Sorted, click comes before req, res and show, so it is the first entry.
            assertEquals("click " + platform[1], tracked(platform[0]).get(0));
        }
        assertEquals("广告关闭", text(container)); // csj_01's banner, the last one
        // Closing opens the dislike choices; picking one removes the ad and leaves the container
        // with no children.
        phone.tap("关闭");
        phone.tap("不感兴趣");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialOnEachPlatformShowsOverTheScreenUntilClosed() {
        for (String[] platform : PLATFORMS) {
            Heard heard = interstitial(platform[0]);
            assertTrue(phone.text().startsWith("广告"));
            // Back closes the interstitial; its last two callbacks must be exposure and then
            // dismissed, in that order.
            phone.back();
            assertEquals(asList("exposure", "dismissed"), heard.said.subList(heard.said.size() - 2, heard.said.size()));
            // The screen underneath is back on top once the ad is gone.
            assertTrue(phone.texts().contains("驾驶技巧"));
        }

        Heard heard = new Heard();
        Heard follow = new Heard();
        // Calls the platform class directly with a second Heard as the AdFollowListener, so the ad
        // callbacks and the tracking callbacks go to different listeners.
        CsjAdInteractionFullVideo.getInstance().loadInteractionFullScreenAd(screen, "946310021", heard, null, follow);
        phone.settle();
        assertEquals(asList("exposure", "dismissed"), heard.said);
        assertEquals(asList("req", "res", "show"), follow.said);
    }

    @Test
    public void nativeAdOnEachPlatformFillsTheContainer() {
        // Shared across the three calls and passed in so that AdManage can add to them; after the
        // loop each list holds three entries.
        List<TTNativeExpressAd> csjAds = new ArrayList<>();
        List<NativeExpressADView> gdtViews = new ArrayList<>();
        for (String[] platform : PLATFORMS) {
            Heard heard = nativeAd(platform[0], csjAds, gdtViews);
            assertTrue(text(container).startsWith("广告"));
            assertTrue(heard.said.contains("show"));
        }
        assertEquals(3, gdtViews.size());
        assertEquals(3, csjAds.size());
    }

    @Test
    public void rewardVideoOnEachPlatformRewardsTheListener() throws Exception {
        for (String[] platform : PLATFORMS) {
            Heard heard = reward(platform[0]);
            assertTrue(heard.said.containsAll(asList("show", "complete", "reward", "close")));
            assertEquals(asList("req " + platform[1], "res " + platform[1], "show " + platform[1]), tracked(platform[0]));
        }
    }

    @Test
    public void aGdtSplashCountsOneExposurePerDisplay() {
        // First the helper path through AdManage, then a direct YlhAdSplash call; each must
        // produce exactly one exposure.
        assertEquals(1, Collections.frequency(splash("gdt_01", new ArrayList<>()).said, "exposure"));

        Heard heard = new Heard();
        YlhAdSplash.getInstance().loadSplash(screen, "4093102211", new FrameLayout(screen), heard, heard::onAdFailed, null);
        phone.settle();
        assertEquals(1, Collections.frequency(heard.said, "exposure"));
    }

    @Test
    public void aBaiduSplashWithoutAFallbackTellsItsListenerOfTheFailure() {
        Heard heard = new Heard();
        // With the trailing arguments null there is no fallback, so the failure goes straight to
        // the listener with code -1, unlike AdManage's 404.
        BaiduAdSplash.getInstance().requestSplashAd(screen, "invalid7310099", new FrameLayout(screen), heard, null, null);
        phone.settle();
        assertEquals(asList("failed -1 无广告：广告位ID为空或无效 (invalid7310099)"), heard.said);
    }

    @Test
    public void aBaiduBannerTakesTheSizeItWasAskedFor() {
        // banner settles first so the container has its laid-out size, and the ad must match that
        // size exactly.
        banner("baidu_01");
        View ad = container.getChildAt(0);
        assertEquals(container.getWidth(), ad.getWidth());
        assertEquals(container.getHeight(), ad.getHeight());
    }

    @Test
    public void aRewardTheServerDoesNotVerifyIsNotGranted() {
        // This static flag is shared by all tests, so it is restored in finally even when an
        // assertion fails.
        TTRewardVideoAd.verifies = false;
        try {
            Heard heard = reward("csj_01");
            assertTrue(heard.said.containsAll(asList("show", "complete", "close")));
            assertFalse(heard.said.contains("reward"));
        } finally {
            TTRewardVideoAd.verifies = true;
        }
    }

    private Heard splash(String slot, List<View> shown) {
        // Keeps every child as it is added, so the ad can still be read even if it has been
        // removed by the time the test looks.
        FrameLayout splash = new FrameLayout(screen) {
            @Override
            public void onViewAdded(View child) {
                shown.add(child);
            }
        };
        // Clears the previous holder so that repeated splash calls in one test do not stack up.
        container.removeAllViews();
        container.addView(splash);
        Heard heard = new Heard();
        AdManage.showSplashAd(screen, slot, "device", "110000", splash, heard);
        phone.settle();
        return heard;
    }

    private Heard banner(String slot) {
        phone.settle(); // as the screens do, the banner is asked for once the container is laid out, at its size
        Heard heard = new Heard();
        AdManage.showBannerAd(screen, slot, "device", "", container, container.getWidth(), container.getHeight(), heard);
        phone.settle();
        return heard;
    }

    private Heard interstitial(String slot) {
        Heard heard = new Heard();
        AdManage.showInterstitialAd(screen, slot, "device", "", heard);
        phone.settle();
        return heard;
    }

    private Heard nativeAd(String slot, List<TTNativeExpressAd> csjAds, List<NativeExpressADView> gdtViews) {
        Heard heard = new Heard();
        AdManage.showNativeAd(screen, slot, "device", "", csjAds, gdtViews, container, container.getWidth(), container.getHeight(), heard);
        phone.settle();
        return heard;
    }

    private Heard reward(String slot) {
        Heard heard = new Heard();
        AdManage.showRewardVideoAd(screen, true, slot, "device", "", heard);
        phone.settle();
        return heard;
    }

    /** The tracking calls the server got for the slot, as "kind dspId", sorted. */
    private List<String> tracked(String adId) throws Exception {
        // Reads every tracking record the backend stored, decrypts its reqData to JSON and keeps
        // the records whose adId is this slot.
        List<String> found = new ArrayList<>();
        for (State.Track track : backend.state().tracking) {
            JSONObject sent = new JSONObject(AdDESUtil.decrypt(track.reqData));
            if (sent.getString("adId").equals(adId)) {
                found.add(track.kind + " " + sent.getString("dspId"));
            }
        }
        // Sorting makes the result independent of the order in which the SDK callbacks fired.
        Collections.sort(found);
        return found;
    }

    private static String text(View view) {
        // Starts with the view's own text (empty for anything but a TextView), then appends each
        // child's text depth-first with no separator.
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
