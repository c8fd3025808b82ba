// Part of the backend replacement (the app's own server can't be had here): VIP status, packages,
// evaluations, and orders. Paying creates an UNPAID order and answers the payment data the client
// SDK takes; nothing here ever marks an order paid or grants VIP (vipStatus is the plain User.vip).
package backend;

import com.google.gson.GsonBuilder;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class VipRoutes {

    /** Made-up merchant data: no payment provider can be reached from here. */
    private static final String WX_APP_ID = "wx0000000000backend", WX_PARTNER = "1900000001", ALI_APP_ID = "2021000000000001",
            SIGN_KEY = "backend-replacement-key";

    static void register(Backend b) {
        // Logged out (no token) is not an error here: plainly no VIP.
        b.on("driving/userVip", r -> {
            State.User u = r.header("token").isEmpty() ? null : r.user();
            return Req.ok(Req.map("vipStatus", u != null && u.vip, "drivingVipStartTime", u == null ? "" : u.vipStart,
                    "drivingVipEndTime", u == null ? "" : u.vipEnd, "userKey", u == null ? "" : u.userKey));
        });

        b.on("driving/vipConfig", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.VipPackage p : r.data.packages) {
                list.add(Req.map("id", p.id, "vipName", p.vipName, "money", p.money, "vipInfo", p.vipInfo));
            }
            return Req.ok(list);
        });

        b.on("driving/evaluationList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Evaluation e : r.data.evaluations) {
                list.add(Req.map("headImg", r.data.img(e.headImg), "star", e.star, "appName", e.appName,
                        "timeType", e.timeType, "info", e.info, "vipType", e.vipType));
            }
            return Req.ok(list);
        });

        // WeChat: the fields the WeChat SDK's pay request takes, as a JSON string.
        b.on("driving/vipPay", r -> {
            State.Order o = order(r, "wxpay");
            Map<String, String> pay = new TreeMap<>(Map.of("appid", WX_APP_ID, "partnerid", WX_PARTNER,
                    "prepayid", "wx" + o.drivingOrder, "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(r.state.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
            pay.put("sign", sign(pay));
            return Req.ok("订单已创建", new GsonBuilder().disableHtmlEscaping().create().toJson(pay));
        });

        // Alipay: the order string the Alipay SDK takes.
        b.on("driving/aliVipPay", r -> {
            State.Order o = order(r, "alipay");
            Map<String, String> pay = new TreeMap<>(Map.of("app_id", ALI_APP_ID, "method", "alipay.trade.app.pay",
                    "charset", "utf-8", "sign_type", "MD5", "timestamp", State.now("yyyy-MM-dd HH:mm:ss"),
                    "biz_content", "{\"out_trade_no\":\"" + o.drivingOrder + "\",\"total_amount\":\"" + o.drivingPayMoney
                            + "\",\"subject\":\"" + o.drivingOrderName + "\"}"));
            pay.put("sign", sign(pay));
            StringBuilder s = new StringBuilder();
            pay.forEach((k, v) -> s.append(s.length() == 0 ? "" : "&").append(k).append('=')
                    .append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
            return Req.ok("订单已创建", s.toString());
        });

        b.on("driving/userOrderList", r -> {
            List<State.Order> orders = new ArrayList<>(r.user().orders);
            Collections.reverse(orders);
            return r.page(orders, 20);
        });

        b.on("driving/delOrder", r -> {
            if (!r.user().orders.removeIf(o -> o.id.equals(r.p("id")))) {
                throw Req.refuse("500", "订单不存在");
            }
            return Req.ok("删除成功", null);
        });
    }

    /** A new unpaid order of the user for the chosen package (sid). */
    private static State.Order order(Req r, String payType) {
        State.User u = r.user();
        Data.VipPackage pkg = null;
        for (Data.VipPackage p : r.data.packages) {
            pkg = p.id.equals(r.p("sid")) ? p : pkg;
        }
        if (pkg == null) {
            throw Req.refuse("500", "请选择会员套餐");
        }
        int n = r.state.nextOrderId();
        State.Order o = new State.Order();
        o.id = String.valueOf(n);
        o.userKey = u.userKey;
        o.drivingOrder = "JK" + State.now("yyyyMMddHHmmss") + String.format("%04d", n);
        o.drivingOrderName = pkg.vipName;
        o.drivingPayType = payType;
        o.drivingPayMoney = pkg.money;
        o.drivingPayTime = State.now("yyyy-MM-dd HH:mm:ss");
        o.vipType = pkg.vipType;
        o.vipTypeName = pkg.vipName;
        o.appChannel = r.header("appChannel");
        u.orders.add(o);
        return o;
    }

    /** MD5 over the sorted fields and the made-up key, upper-case hex. */
    private static String sign(Map<String, String> sorted) {
        StringBuilder s = new StringBuilder();
        sorted.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((s + "key=" + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
