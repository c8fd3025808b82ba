package com.galrabex.jkao.practice;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.eventBus.MessageEvent;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.MMKVUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import backend.State;
import phone.Phone;

/** Practice tests start on home with a user signed in by SMS code on the backend replacement. */
abstract class PracticeTestBase extends AppTestBase {
    protected Phone phone;
    protected State.User user;

    /** Home, then a code login; vip is set on the in-process server only (test code). */
    protected void home(boolean vip) throws IOException {
        phone = startHome();
        String mobile = "13800000001";
        call("user/sendCode?mobilePhone=" + mobile);
        String token = call("user/codeLogin?mobilePhone=" + mobile + "&code=" + backend.state().smsCode(mobile)).get("token").getAsString();
        user = backend.state().userByToken(token);
        user.vip = vip;
        MMKVUtil.putData("token", token);
        MMKVUtil.putData("is_login", true);
        // As the login screen does: the app then fetches the profile and VIP state itself.
        event("msg_type_login_success");
    }

    /** Moves the question pager one page on, as a swipe (or auto-advance) does. */
    protected void next() {
        RecyclerView pager = (RecyclerView) phone.find("rv_questions");
        pager.smoothScrollToPosition(pager.getChildAdapterPosition(pager.getChildAt(0)) + 1);
        phone.settle();
    }

    protected String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    protected void event(String type) {
        MessageEvent event = new MessageEvent();
        event.setMsgType(type);
        EventBus.getDefault().post(event);
        phone.settle();
    }

    private JsonObject call(String path) throws IOException {
        URLConnection c = new URL(backend.url() + "/" + path).openConnection();
        // The app's current token, so a guest account is taken over as the login screen's call does.
        c.setRequestProperty("token", UserInfoManager.getUserToken());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
