// Part of the backend replacement (the app's own server can't be had here): app/status and the
// ad server's paths (ad/adConfig, follow/req|res|show|click), which the app reaches at a fixed IP.
package backend;

final class AppRoutes {

    static void register(Backend b) {
        b.on("app/status", r -> Req.ok(Req.map("appStatus", r.data.appStatus)));

        // The slot's first platform and its fallback; the code must stay numeric (AdManage parses it).
        b.on("ad/adConfig", r -> {
            Data.AdSlot slot = r.data.adSlots.get(r.p("adId"));
            if (slot == null) {
                return Req.fail("404", "未配置的广告位：" + r.p("adId"));
            }
            Object fill = slot.fillData == null ? null : Req.map("dspType", slot.fillData.dspType, "dspId", slot.fillData.dspId);
            return Req.ok(Req.map("dspType", slot.dspType, "dspId", slot.dspId, "adId", r.p("adId"), "fillData", fill));
        });

        for (String kind : new String[]{"req", "res", "show", "click"}) {
            b.on("follow/" + kind, r -> {
                r.state.tracking.add(new State.Track(kind, r.p("reqData")));
                return Req.ok("上报成功", null);
            });
        }
    }
}
