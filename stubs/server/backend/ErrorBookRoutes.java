// Part of the backend replacement (the app's own server can't be had here): the error book and
// favourites — summaries by category (the question kind: 1 单选题, 2 多选题, 3 判断题) and the
// paged question lists (ctype 0 all, 99 added today, else a category), newest first.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ErrorBookRoutes {

    private static final String[] KINDS = {"", "单选题", "多选题", "判断题"};

    static void register(Backend b) {
        b.on("driving/errorBooks", r -> summary(r.book().errors));
        b.on("driving/answerFavorites", r -> summary(r.book().favourites));
        b.on("driving/errorBooksInfo", r -> list(r, r.book().errors));
        b.on("driving/answerCollectionInfo", r -> list(r, r.book().favourites));
    }

    private static Object summary(Map<Integer, State.Mark> marks) {
        int today = 0;
        int[] counts = new int[KINDS.length];
        for (State.Mark m : marks.values()) {
            today += m.day.equals(LocalDate.now()) ? 1 : 0;
            counts[m.gradeType]++;
        }
        List<Map<String, Object>> info = new ArrayList<>();
        for (int type = 1; type < KINDS.length; type++) {
            if (counts[type] > 0) {
                info.add(Req.map("type", type, "count", counts[type], "name", KINDS[type]));
            }
        }
        return Req.ok(Req.map("dayCount", today, "numCount", marks.size(), "answerInfo", info));
    }

    /** Full questions; an error-book entry carries the wrong answer given as tjAnswer. */
    private static Object list(Req r, Map<Integer, State.Mark> marks) {
        State.Book book = r.book();
        int ctype = r.i("ctype", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, State.Mark> e : marks.entrySet()) {
            State.Mark m = e.getValue();
            if (ctype == 0 || (ctype == 99 && m.day.equals(LocalDate.now())) || ctype == m.gradeType) {
                list.add(r.question(book, e.getKey(), m.answer));
            }
        }
        Collections.reverse(list);
        return r.page(list, 5);
    }
}
