/*
 * Walks through account flows on the running app against the backend: SMS login and its checks,
 * cancelled QQ and WeChat sign-in, logout, the VIP display, the settings kept for a new account,
 * phone binding after a third-party login, an expired session, account deletion and its
 * withdrawal, and stored settings switches. smsLogin fills the login screen with the code the
 * backend sent; loggedInOnMine starts home and logs in from the mine tab. Most tests check both
 * the screen and the backend's state.
 */
package com.galrabex.jkao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.login.activity.PhoneBindActivity;
import com.galrabex.jkao.login.activity.PhoneLoginActivity;
import com.galrabex.jkao.login.helper.LoginHelper;
import com.galrabex.jkao.ui.activity.FeedBackActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.SettingsActivity;
import com.galrabex.jkao.utils.MMKVUtil;

import org.junit.Test;

import java.util.List;

import backend.State;
import phone.Phone;

public class AccountTest extends AppTestBase {
    /**
     * A shared number; each test has its own backend, started in AppTestBase.
     */
    private static final String MOBILE = "13800138000";

    /** On the login screen: number, code sent, agreement ticked, the code from the server's console typed. */
    private void smsLogin(Phone phone, String mobile) {
        phone.type("edt_phone", mobile);
        phone.tap("tv_send_code");
        phone.tap("check");
        // Typing the code is the last step, with no submit tap: the screen moves on once a full
        // code is typed.
        phone.type("phone_code", backend.state().smsCode(mobile));
    }

    private Phone loggedInOnMine() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_user_info");
        smsLogin(phone, MOBILE);
        return phone;
    }

    @Test
    public void gatedTileOpensTheLoginThroughOneKeyFallbackAndLetsALoggedInUserPass() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_feed_back");
        // one-key login is unavailable here, so the SMS login opens in its place
        assertEquals(PhoneLoginActivity.class, phone.top().getClass());
        smsLogin(phone, MOBILE);
        phone.tap("layout_feed_back");
        assertEquals(FeedBackActivity.class, phone.top().getClass());
    }

    @Test
    public void smsLoginNeedsNumberAgreementAndTheRightCodeThenMineShowsTheUser() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        assertTrue(phone.texts().contains("HI! 驾考课堂欢迎您"));
        phone.tap("tv_user_register");
        // Ten digits, one short, so sending is refused with a toast.
        phone.type("edt_phone", "1380013800");
        phone.tap("tv_send_code");
        assertEquals("请输入正确的手机号", phone.toast());
        phone.type("edt_phone", MOBILE);
        phone.tap("tv_send_code");
        String code = backend.state().smsCode(MOBILE);
        // The sent notice masks the middle four digits of the number.
        assertTrue(phone.texts().contains("验证码已发送至:138****8000"));
        phone.type("phone_code", code);
        // The agreement is checked when the code is entered, not when it is sent.
        assertEquals("请先勾选用户协议和隐私政策", phone.toast());
        phone.tap("check");
        // Any code other than the real one; 111111 is used when the real code happens to be
        // 000000.
        phone.type("phone_code", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", phone.toast());
        assertFalse(UserInfoManager.isLogin());

        phone.type("phone_code", code);
        assertEquals(HomeActivity.class, phone.top().getClass());
        // The locally stored token must map to the same backend user that the number registered.
        assertEquals(backend.state().userByMobile(MOBILE), backend.state().userByToken(UserInfoManager.getUserToken()));
        // The default name is built from the last four digits of the number.
        assertTrue(phone.texts().contains("学员8000"));
        assertFalse(phone.texts().contains("登录/注册"));
        assertNotNull(((ImageView) phone.find("iv_avatar")).getDrawable());
    }

    @Test
    public void qqAndWechatCancelledLeaveTheUserOnTheLoginLoggedOut() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("layout_user_info");
        // Until the agreement is ticked, the sign-in buttons only show a toast.
        phone.tap("iv_qq");
        assertEquals("请先勾选用户协议和隐私政策", phone.toast());
        phone.tap("check");
        // Each sign-in ends cancelled, so the login screen stays and no one is logged in.
        phone.tap("iv_qq");
        phone.tap("iv_wx");
        assertEquals(PhoneLoginActivity.class, phone.top().getClass());
        assertFalse(UserInfoManager.isLogin());
    }

    @Test
    public void mineShowsVipAfterLoginAndLogoutClearsTheUser() {
        Phone phone = loggedInOnMine();
        assertTrue(phone.texts().contains("享受超多特权服务"));
        State.User user = backend.state().userByMobile(MOBILE);
        // Changed directly on the backend; the app shows it only after the next login below.
        user.vip = true;
        user.vipEnd = "2030-12-31";
        String token = UserInfoManager.getUserToken();
        phone.tap("iv_settings");
        phone.tap("tv_login_out");
        assertEquals(HomeActivity.class, phone.top().getClass());
        // Logout also removes the token from the backend.
        assertNull(backend.state().userByToken(token));
        assertTrue(phone.texts().contains("HI! 驾考课堂欢迎您"));
        phone.tap("iv_settings");
        // A second logout while logged out only shows a toast.
        phone.tap("tv_login_out");
        assertEquals("您现在未登录，无需退出登录", phone.toast());
        phone.back();

        phone.tap("layout_user_info");
        smsLogin(phone, MOBILE);
        assertTrue(phone.texts().contains("VIP会员至 2030-12-31"));
    }

    @Test
    public void aNewAccountKeepsTheVehicleAndCityChosenLoggedOut() {
        GlobalVariable.isCheckLocationInfo = true;
        Phone phone = loggedInOnMine();
        phone.tap("iv_settings");
        phone.tap("tv_login_out");
        // While logged out, the vehicle and city choices are kept locally and sent with the new
        // account's registration.
        phone.tap("layout_switch_question_bank");
        phone.tap("layout_city");
        phone.tap("上海");
        phone.tap("layout_bus");
        phone.tap("tv_submit");
        phone.tap("layout_user_info");
        smsLogin(phone, "13900139000");
        State.User user = backend.state().userByMobile("13900139000");
        assertEquals(List.of("3", "021", "上海"), List.of(user.carType, user.cityId, user.cityName));
        phone.tap("menu_home");
        phone.tap("layout_practice_exam");
        // The practice screen reflects the chosen vehicle.
        assertTrue(phone.texts().contains("客车A1/A3/B1"));
    }

    @Test
    public void memberCentreWithoutPhoneBindsOne() {
        Phone phone = startHome();
        // Signs in as a WeChat user with no phone number, directly through LoginHelper instead of
        // the UI.
        LoginHelper.getInstance().threePartLogin(phone.top(), "微信用户", null, null, 0, null, "1", "", "wx-openid", null);
        phone.settle();
        phone.tap("menu_mine");
        assertTrue(phone.texts().contains("微信用户"));
        phone.tap("layout_vip");
        phone.tap("tv_open_member1");
        assertEquals(PhoneBindActivity.class, phone.top().getClass());
        // The bind screen uses the same fields, so smsLogin binds the number to the signed-in
        // account.
        smsLogin(phone, MOBILE);
        assertEquals(MemberCenterActivity.class, phone.top().getClass());
        assertEquals(MOBILE, UserInfoManager.getUserPhone());
        // Binding leaves one backend user that carries both the number and the openid.
        assertEquals("wx-openid", backend.state().userByMobile(MOBILE).wechatOpenid);
    }

    @Test
    public void suspendedSessionDialogClearsTheUserAndOpensTheLogin() {
        Phone phone = loggedInOnMine();
        // Replaces the stored token with one the backend does not know, so the next request finds
        // the session gone.
        MMKVUtil.putData("token", "no-longer-known");
        phone.tap("iv_settings");
        phone.tap("tv_login_out");
        // The logout request meets the unknown token, and this taps the dialog that follows.
        phone.tap("tv_positive");
        assertFalse(UserInfoManager.isLogin());
        assertEquals(PhoneLoginActivity.class, phone.top().getClass());
    }

    @Test
    public void deletionIsAskedForWithTheAgreementAndCanBeWithdrawn() {
        Phone phone = loggedInOnMine();
        State.User user = backend.state().userByMobile(MOBILE);
        phone.tap("iv_settings");
        phone.tap("layout_destroy_account");
        phone.tap("tv_destroy");
        // Deletion needs its own agreement tick as well.
        assertEquals("请先勾选注销协议", phone.toast());
        phone.tap("check");
        phone.tap("tv_destroy");
        assertTrue(phone.texts().contains("警告"));
        phone.tap("确定");
        // Status 3 on the backend user marks the pending deletion; withdrawing it sets the status
        // back to 0.
        assertEquals(3, user.status);
        assertTrue(phone.texts().contains("温馨提示"));
        phone.tap("确定");
        assertEquals(HomeActivity.class, phone.top().getClass());

        phone.tap("iv_settings");
        phone.tap("layout_destroy_account_cancel");
        assertEquals(0, user.status);
        assertEquals("已撤回注销申请", phone.toast());
        phone.tap("iv_settings");
        // The deletion entry is expected on the settings screen again after withdrawal.
        phone.find("layout_destroy_account");
    }

    @Test
    public void settingsSwitchesAreShownAgainOnTheNextVisit() {
        Phone phone = startHome();
        phone.tap("menu_mine");
        phone.tap("iv_settings");
        // After one tap on push, reopening settings must show push on and recommend off.
        phone.tap("switcher_push");
        phone.back();
        phone.tap("iv_settings");
        assertEquals(SettingsActivity.class, phone.top().getClass());
        assertTrue(((CompoundButton) phone.find("switcher_push")).isChecked());
        assertFalse(((CompoundButton) phone.find("switcher_recommend")).isChecked());
    }
}
