// Part of the backend replacement (the app's own server can't be had here): user/* — SMS code
// (printed on the console, no SMS can be sent), the logins (code, tourist, third-party),
// profile, phone binding, logout, account deletion request/withdrawal and feedback.
package backend;

import java.util.Map;

final class UserRoutes {

    static void register(Backend b) {
        b.on("user/sendCode", r -> {
            String mobile = mobile(r);
            String code = String.format("%06d", r.state.random.nextInt(1_000_000));
            r.state.smsCodes.put(mobile, code);
            System.out.println("[短信] " + mobile + " 验证码 " + code);
            return Req.ok("验证码已发送", null);
        });

        b.on("user/codeLogin", r -> {
            String mobile = mobile(r);
            checkCode(r, mobile);
            return login(r, byMobile(r, mobile));
        });

        // Guests are keyed by device; without a device id each call makes a new guest.
        b.on("user/touristOneClickLogin", r -> {
            String device = r.p("deviceId").isEmpty() ? r.p("uniqueId") : r.p("deviceId");
            State.User guest = null;
            for (State.User u : r.state.users) {
                guest = u.guest && !device.isEmpty() && device.equals(u.deviceId) ? u : guest;
            }
            if (guest == null) {
                guest = r.state.newUser(true);
                guest.deviceId = device;
                guest.userName = "游客" + guest.userKey.substring(1);
            }
            return login(r, guest);
        });

        b.on("user/wqlogin", r -> {
            String wechat = r.p("wechatOpenid"), qq = r.p("qqOpenid");
            if (wechat.isEmpty() && qq.isEmpty()) {
                throw Req.refuse("500", "第三方登录信息不完整");
            }
            State.User found = null;
            for (State.User u : r.state.users) {
                found = (!wechat.isEmpty() && wechat.equals(u.wechatOpenid)) || (!qq.isEmpty() && qq.equals(u.qqOpenid)) ? u : found;
            }
            if (found == null) {
                found = takeOver(r);
                found.wechatOpenid = wechat;
                found.qqOpenid = qq;
                found.userName = r.p("userName").isEmpty() ? "学员" + found.userKey.substring(1) : r.p("userName");
                found.headImg = r.p("headImg");
            }
            return login(r, found);
        });

        b.on("user/userInfo", r -> {
            State.User u = r.user();
            return Req.ok(Req.map("userName", u.userName, "headImg", u.headImg, "staus", u.status, "mobilePhone", u.mobile,
                    "wechatOpenid", u.wechatOpenid, "qqOpenid", u.qqOpenid, "userKey", u.userKey));
        });

        b.on("user/bindingMobile", r -> {
            State.User u = r.user();
            String mobile = mobile(r);
            State.User owner = r.state.userByMobile(mobile);
            if (owner != null && owner != u) {
                throw Req.refuse("500", "该手机号已绑定其他账号");
            }
            checkCode(r, mobile);
            u.mobile = mobile;
            u.guest = false;
            return Req.ok("绑定成功", null);
        });

        b.on("user/loginOut", r -> {
            r.user();
            r.state.logout(r.header("token"));
            return Req.ok("已退出登录", null);
        });

        b.on("user/userCancel", r -> {
            State.User u = r.user();
            int type = r.i("type", 0);
            if (type == 1) {
                u.status = 3;
                return Req.ok("已提交注销申请，可随时撤回", null);
            } else if (type == 2) {
                u.status = 0;
                return Req.ok("已撤回注销申请", null);
            }
            throw Req.refuse("500", "参数错误");
        });

        b.on("user/feedback", r -> {
            State.User u = r.user();
            if (r.p("feedback").isEmpty()) {
                throw Req.refuse("500", "请填写反馈内容");
            }
            r.state.feedback.add(new State.Feedback(u.userKey, r.p("feedback"), r.p("mobilePhone"), r.p("pkg")));
            return Req.ok("感谢您的反馈", null);
        });
    }

    private static String mobile(Req r) {
        String mobile = r.p("mobilePhone");
        if (!mobile.matches("1\\d{10}")) {
            throw Req.refuse("500", "请输入正确的手机号");
        }
        return mobile;
    }

    /** The code sent to this phone must match; it is used up. */
    private static void checkCode(Req r, String mobile) {
        String sent = r.state.smsCodes.get(mobile);
        if (sent == null || !sent.equals(r.p("code"))) {
            throw Req.refuse("500", "验证码错误");
        }
        r.state.smsCodes.remove(mobile);
    }

    /** For a new account: the calling guest (keeping its practice data) becomes a member; else a new user. */
    private static State.User takeOver(Req r) {
        State.User current = r.userOrNull();
        if (current != null && current.guest) {
            current.guest = false;
            return current;
        }
        return r.state.newUser(false);
    }

    /** The account of this phone number, made (from the calling guest where there is one) if new. */
    private static State.User byMobile(Req r, String mobile) {
        State.User u = r.state.userByMobile(mobile);
        if (u == null) {
            u = takeOver(r);
            u.mobile = mobile;
            u.userName = "学员" + mobile.substring(7);
            // The vehicle type and city chosen before, which the app sends in the headers after every choice.
            String car = r.header("carType");
            CityRoutes.keep(u, Data.CAR_TYPES.contains(car) ? car : "", r.data.city(r.header("cityId")));
        }
        return u;
    }

    /** The login answer: a new token in the envelope, the profile in data. */
    private static Map<String, Object> login(Req r, State.User u) {
        Map<String, Object> reply = Req.ok("登录成功", Req.map("mobilePhone", u.mobile, "userName", u.userName,
                "staus", u.status, "userKey", u.userKey));
        reply.put("token", r.state.login(u));
        return reply;
    }
}
