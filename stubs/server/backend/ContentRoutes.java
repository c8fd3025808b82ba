// Part of the backend replacement (the app's own server can't be had here): content — subject 2/3
// cards per vehicle type, articles (with views counted), and the sign cards (图标速记).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ContentRoutes {

    static void register(Backend b) {
        // Here kmType 1 is 科目二 and 2 is 科目三. titleList: the icon row; dataList: the cards.
        b.on("driving/subjectData", r -> {
            String km = String.valueOf(r.i("kmType", 1));
            Data.Subject subject = r.data.subjects.get(km);
            if (subject == null) {
                throw Req.refuse("500", "不支持的科目类型");
            }
            String car = r.car();
            List<Map<String, Object>> titles = new ArrayList<>(), cards = new ArrayList<>();
            for (int i = 0; i < subject.titles.size(); i++) {
                titles.add(card(r, km, "t", car, i, subject.titles.get(i), 1));
            }
            List<String> names = subject.cards.get(car);
            for (int i = 0; i < names.size(); i++) {
                cards.add(card(r, km, car, car, i, names.get(i), 2));
            }
            return Req.ok(Req.map("titleList", titles, "dataList", cards));
        });

        b.on("driving/consultData", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Article a : r.data.articles) {
                list.add(Req.map("id", a.id, "consultName", a.name, "consultImg", r.data.img("article_" + a.id),
                        "consultClick", r.data.link("page/article-" + a.id), "createTime", a.createTime,
                        "clickNum", String.valueOf(a.clickNum + r.state.views.getOrDefault(a.id, 0))));
            }
            return r.page(list, 20);
        });

        b.on("driving/consultReport", r -> {
            for (Data.Article a : r.data.articles) {
                if (a.id.equals(r.p("cid"))) {
                    r.state.views.merge(a.id, 1, Integer::sum);
                    return Req.ok(null);
                }
            }
            throw Req.refuse("500", "文章不存在");
        });

        b.on("driving/iconExerciseClass", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.SignClass c : r.data.signs) {
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < Math.min(4, c.items.size()); i++) {
                    imgs.add(r.data.img(sign(c, i)));
                }
                list.add(Req.map("id", c.id, "skillName", c.name, "skillCount", c.items.size(), "imgs", imgs));
            }
            return Req.ok(list);
        });

        b.on("driving/iconExerciseInfo", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.SignClass c : r.data.signs) {
                for (int i = 0; c.id == r.i("classId", 0) && i < c.items.size(); i++) {
                    list.add(Req.map("skillInfoTitle", c.items.get(i), "skillInfoImg", r.data.img(sign(c, i))));
                }
            }
            return r.page(list, 20);
        });
    }

    /** The app's SubjectDataDetailBean; image and page follow from the card's place. */
    private static Map<String, Object> card(Req r, String km, String group, String car, int i, String name, int type) {
        String page = Data.subjectPage(km, group, i);
        int id = Integer.parseInt(km) * 1000 + (type == 1 ? 0 : Integer.parseInt(car) * 100) + i + 1;
        return Req.map("id", id, "subjectName", name, "subjectImg", r.data.img(page.substring(5)),
                "subjectClick", r.data.link(page), "subjectType", type, "pageType", Integer.parseInt(km),
                "subjectStatus", 1, "carType", Integer.parseInt(car), "subjectSort", i + 1);
    }

    private static String sign(Data.SignClass c, int i) {
        return "sign_" + c.id + "_" + (i + 1);
    }
}
