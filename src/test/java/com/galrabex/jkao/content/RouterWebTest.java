/*
 * Checks the function router and the shared web screen. jump turns key-value pairs into the map
 * the router reads and routes from the top activity. The router tests assert the toast, outgoing
 * intent or activity each funcid leads to, including the outcomes that change with login and VIP
 * state. The web tests drive URL overrides and history through Robolectric's WebView shadow. They
 * then call the page's JavaScript bridge object directly to check toasts, token and package,
 * decryption, APK download with progress callbacks and cancel, and closing the screen. A push
 * intent to the splash screen is also followed to its page.
 */
package com.galrabex.jkao.content;

import static com.galrabex.jkao.content.ContentScreensTest.loaded;
import static com.galrabex.jkao.content.ContentScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galrabex.ad.utils.AdDESUtil;
import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.R;
import com.galrabex.jkao.jump.FuncRouterUtils;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.activity.SplashActivity;
import com.galrabex.jkao.web.CommonWebActivity;
import com.galrabex.jkao.web.JavascriptInterface;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import phone.Phone;

public class RouterWebTest extends AppTestBase {

    private static void jump(Phone phone, Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key then value, so an odd count fails on the last key's missing
        // value; int literals arrive as boxed Integers.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Routes from the activity now on top, then settles so that the resulting screen, toast or
        // intent is in place.
        FuncRouterUtils.jumpFunc(phone.top(), map);
        phone.settle();
    }

    private static String top(Phone phone) {
        return phone.top().getClass().getSimpleName();
    }

    @Test
    public void routerOpensEachFunctionBehindItsGates() {
        Phone phone = startHome();
        // funcid 1 with an empty link gives the configuration-error toast; with a link, it sends
        // an ACTION_VIEW intent for that URL out of the app.
        jump(phone, "funcid", 1, "linkUrl", "");
        assertEquals("功能配置异常，请联系客服~", phone.toast());
        jump(phone, "funcid", 1, "linkUrl", backend.url() + "/download/app.apk");
        Intent view = phone.outside().get(phone.outside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.url() + "/download/app.apk", view.getDataString());
        // funcid 7 gives the still-in-development toast, and 0 gives a toast ending in its own id.
        jump(phone, "funcid", 7);
        assertEquals("该功能还在开发中，攻城狮正在加紧开发中...", phone.toast());
        jump(phone, "funcid", 0);
        assertTrue(phone.toast().endsWith("，funcid=0"));
        jump(phone, "funcid", 10);
        // funcid 10 switches Home's bottom navigation to menu_order and shows its list.
        assertEquals(R.id.menu_order, ((BottomNavigationView) phone.find("bottomNavigationView")).getSelectedItemId());
        assertTrue(phone.texts().contains("热门资讯"));
        jump(phone, "funcid", 18, "linkUrl", backend.url() + "/page/exam-tips", "title", "考前冲刺");
        assertEquals("考前冲刺", title(phone));
        phone.back();

        // While not logged in, funcid 2 opens the phone login screen.
        jump(phone, "funcid", 2);
        assertEquals("PhoneLoginActivity", top(phone));
        phone.back();
        ContentScreensTest.loggedIn();
        // VIP is set directly on the server's record for the current token.
        backend.state().userByToken(UserInfoManager.getUserToken()).vip = true;
        // With login and VIP set, funcid 3 first opens the member center and, on the next jump,
        // the explanation screen; after that, 2 opens the VIP course detail.
        jump(phone, "funcid", 3);
        assertEquals("MemberCenterActivity", top(phone));
        phone.back();
        jump(phone, "funcid", 3);
        assertEquals("ExamExplanationActivity", top(phone));
        phone.back();
        jump(phone, "funcid", 2);
        assertEquals("StrengthenPracticeDetailActivity", top(phone));
        assertTrue(phone.texts().contains("VIP课程"));
    }

    @Test
    public void webPageGoesBackThroughItsHistoryAndAnswersItsBridge() throws Exception {
        Phone phone = startHome();
        String first = backend.url() + "/page/exam-tips", second = backend.url() + "/page/article-1";
        // hasHead 0 hides the title bar.
        jump(phone, "funcid", 18, "linkUrl", first, "title", "考前冲刺", "hasHead", "0");
        assertEquals(View.GONE, phone.top().findViewById(R.id.layout_title).getVisibility());
        WebView web = phone.top().findViewById(R.id.web_view);
        // Calling the client's override with a URL on the backend's own host makes the screen load
        // it in place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, second);
        assertEquals(second, loaded(phone));
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(second);
        // With two history entries, the first Back goes back one page, with one goBack call, and
        // stays on the web screen; the next Back leaves it.
        phone.back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(CommonWebActivity.class, phone.top().getClass());
        phone.back();
        assertEquals(HomeActivity.class, phone.top().getClass());

        jump(phone, "funcid", 18, "linkUrl", first, "title", "考前冲刺");
        assertEquals(View.VISIBLE, phone.find("layout_title").getVisibility());
        web = phone.top().findViewById(R.id.web_view);
        // The bridge is registered under the name action, the object that page scripts call.
        JavascriptInterface action = (JavascriptInterface) shadowOf(web).getJavascriptInterface("action");
        action.showToast("页面提示");
        assertEquals("页面提示", phone.toast());
        assertFalse(action.getUserToken().isEmpty());
        assertEquals(UserInfoManager.getUserToken(), action.getUserToken());
        assertEquals("com.galrabex.jkao", action.getPackName());
        // decryptData reverses AdDESUtil.encrypt, and input that is not its ciphertext gives null.
        assertEquals("页面数据", action.decryptData(AdDESUtil.encrypt("页面数据")));
        assertNull(action.decryptData("bm90IGNpcGhlcg=="));

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A finished download is 4096 bytes in the public Downloads folder, named with the app
        // name, _v and the version. It reports status 2 and progress 100 through the named
        // JavaScript callback, then sends an install intent through the file provider with the app
        // name encoded by Uri.encode.
        action.downLoadApk("https://app.example/download/app.apk", "2.0", "com.example.app", "7", "onApk");
        phone.settle();
        File apk = new File(downloads, "驾考_v2.0.apk");
        assertEquals(4096, apk.length());
        assertTrue(loaded(phone).startsWith("javascript:onApk('"));
        assertTrue(loaded(phone).contains("\"status\":\"2\"") && loaded(phone).contains("\"progress\":\"100\""));
        Intent install = phone.outside().get(phone.outside().size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.galrabex.jkao.fileProvider/external/Download/" + Uri.encode("驾考") + "_v2.0.apk", install.getDataString());

        // Records how many intents have left so far, to show that the cancelled download sends
        // none.
        int sent = phone.outside().size();
        action.downLoadApk("https://app.example/download/app.apk", "3.0", "com.example.app", "8", "onApk");
        // Cancelling by the taskId given at the start, 8, reports status 3 and leaves no file.
        action.stopDownLoadApk("{\"taskId\":\"8\"}");
        phone.settle();
        assertTrue(loaded(phone).contains("\"status\":\"3\""));
        assertFalse(new File(downloads, "驾考_v3.0.apk").exists());
        assertEquals(sent, phone.outside().size());

        // finishActivity closes the web screen, which leaves Home on top.
        action.finishActivity();
        phone.settle();
        assertEquals(HomeActivity.class, phone.top().getClass());
    }

    @Test
    public void bridgeDownloadKeepsAnAppNameWithASlashInTheDownloadsFolder() {
        Phone phone = startHome();
        jump(phone, "funcid", 18, "linkUrl", backend.url() + "/page/exam-tips", "title", "考前冲刺");
        WebView web = phone.top().findViewById(R.id.web_view);
        JavascriptInterface action = (JavascriptInterface) shadowOf(web).getJavascriptInterface("action");
        // A version of 2.0/beta has its slash turned into an underscore, so the file stays
        // directly in Downloads as 驾考_v2.0_beta.apk.
        action.downLoadApk("https://app.example/download/app.apk", "2.0/beta", "com.example.app", "9", "onApk");
        phone.settle();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(4096, new File(downloads, "驾考_v2.0_beta.apk").length());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAwayFromTheBridge() {
        Phone phone = startHome();
        String page = backend.url() + "/page/exam-tips";
        jump(phone, "funcid", 18, "linkUrl", page, "title", "考前冲刺");
        WebView web = phone.top().findViewById(R.id.web_view);
        // The page's WebView has file access off and mixed content in compatibility mode.
        assertFalse(web.getSettings().getAllowFileAccess());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        // A link to a host other than the backend's is not loaded in place: the page keeps its
        // URL, and the link leaves the app as an intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/item");
        phone.settle();
        assertEquals(page, loaded(phone));
        assertEquals("https://news.example.org/item", phone.outside().get(phone.outside().size() - 1).getDataString());
    }

    @Test
    public void pushMessageOpensItsPage() {
        startHome();
        String link = backend.url() + "/page/exam-tips";
        // A push with tag 1 carries JSON whose extra gives funcId 18, a title and a clickUrl, the
        // same values jump passes as funcid, title and linkUrl.
        Intent push = new Intent(app, SplashActivity.class).putExtra("tag", 1)
                .putExtra("message", "{\"extra\":{\"funcId\":18,\"title\":\"考前冲刺\",\"clickUrl\":\"" + link + "\"}}");
        Phone phone = Phone.launch(push);
        phone.settle();
        assertEquals(CommonWebActivity.class, phone.top().getClass());
        assertEquals("考前冲刺", title(phone));
        assertEquals(link, loaded(phone));
    }
}
