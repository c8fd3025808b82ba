// Part of the backend replacement (the app's own server can't be had here): the home screen
// (banners, stats) and question practice — summary, one question by grade, answers and progress,
// question lists for strengthen / VIP course / 精选500, chapters and favourites.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PracticeRoutes {

    static void register(Backend b) {
        b.on("driving/rotationList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Banner banner : r.data.banners) {
                list.add(Req.map("img", r.data.img(banner.img), "functionId", banner.functionId, "clickUrl", r.data.link(banner.click)));
            }
            return Req.ok(list);
        });

        // Shown to guests and logged-out users too, so never 201: no user counts as no progress.
        b.on("driving/homeInfo", r -> {
            State.User u = r.userOrNull();
            State.Book book = u == null ? new State.Book() : u.book(r.km(), r.car());
            return Req.ok(Req.map("totalNumber", String.valueOf(r.bank().size()), "userTotalNumber", String.valueOf(book.answers.size()),
                    "maxFraction", String.valueOf(best(book))));
        });

        b.on("driving/orderAnswer", r -> {
            State.Book book = r.book();
            int n = r.bank().size(), answered = book.answers.size(), right = book.correct.size();
            int passed = 0;
            for (State.Score s : book.scores) {
                passed += s.qualified;
            }
            return Req.ok(Req.map("userKey", r.user().userKey, "numAnswerCount", n, "notAnswerCount", n - answered,
                    "wrongAnswerCount", answered - right, "trueAnswerCount", right,
                    "wrongAnswerRate", percent(answered - right, answered), "grade", Math.max(1, Math.min(book.progress, n)),
                    "passRate", percent(passed, book.scores.size()) + "%"));
        });

        // A grade outside 1..N answers success with null data: the app's "no more questions".
        b.on("driving/gradeAnswer", r -> {
            State.Book book = r.book();
            int grade = r.i("grade", 0);
            return Req.ok(grade < 1 || grade > r.bank().size() ? null : r.question(book, grade, book.answers.get(grade)));
        });

        b.on("driving/reportAnswer", r -> {
            State.Book book = r.book();
            int grade = grade(r);
            String answer = answer(r);
            book.answers.remove(grade);
            book.answers.put(grade, answer);
            if (check(r, book, grade, answer)) {
                book.correct.add(grade);
            } else {
                book.correct.remove(grade);
            }
            return Req.ok(Req.map("trueCount", book.correct.size(), "falseCount", book.answers.size() - book.correct.size()));
        });

        b.on("driving/reportGrade", r -> {
            r.book().progress = grade(r);
            return Req.ok(null);
        });

        // reqType 3 (错题强化): error-book grades first, newest first; 1 (VIP课程): multiple-choice
        // and picture questions first; 2 (精选500): in order. Filled up in order, at least 2.
        b.on("driving/practiceTopic", r -> {
            State.Book book = r.book();
            List<Data.Question> bank = r.bank();
            int type = r.i("reqType", 0);
            if (type < 1 || type > 3) {
                throw Req.refuse("500", "不支持的题目类型");
            }
            Set<Integer> grades = new LinkedHashSet<>();
            if (type == 3) {
                List<Integer> errors = new ArrayList<>(book.errors.keySet());
                Collections.reverse(errors);
                grades.addAll(errors);
            }
            for (int g = 1; g <= bank.size(); g++) {
                Data.Question q = bank.get(g - 1);
                if (type != 1 || q.gradeType == 2 || q.pic != null) {
                    grades.add(g);
                }
            }
            for (int g = 1; g <= bank.size(); g++) {
                grades.add(g);
            }
            int count = Math.max(Math.min(2, bank.size()), Math.min(r.i("count", bank.size()), bank.size()));
            List<String> list = new ArrayList<>();
            for (int g : grades) {
                if (list.size() < count) {
                    list.add(String.valueOf(g));
                }
            }
            return Req.ok(Req.map("trueCount", book.correct.size(), "falseCount", book.answers.size() - book.correct.size(), "dataList", list));
        });

        // One row per question of the bank, under the chapter it falls in (a chapter's grade is its first question).
        b.on("driving/answerChapterList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Data.Chapter> chapters = r.data.chapters.getOrDefault(String.valueOf(r.km()), List.of());
            for (int g = 1; g <= r.bank().size(); g++) {
                Data.Chapter in = null;
                for (Data.Chapter c : chapters) {
                    in = c.grade <= g ? c : in;
                }
                if (in != null) {
                    list.add(Req.map("chapter", in.chapter, "chapterName", in.chapterName, "grade", String.valueOf(g)));
                }
            }
            return r.page(list, 35);
        });

        b.on("driving/answerCollection", r -> {
            State.Book book = r.book();
            int grade = grade(r);
            book.favourites.putIfAbsent(grade, new State.Mark(r.bank().get(grade - 1).gradeType, ""));
            return Req.ok("收藏成功", null);
        });

        b.on("driving/cancelAnswerCollection", r -> {
            r.book().favourites.remove(grade(r));
            return Req.ok("已取消收藏", null);
        });
    }

    /** The grade parameter, which must name a question of the bank. */
    static int grade(Req r) {
        int grade = r.i("grade", 0);
        if (grade < 1 || grade > r.bank().size()) {
            throw Req.refuse("500", "题目不存在");
        }
        return grade;
    }

    static String answer(Req r) {
        if (r.p("tjAnswer").isEmpty()) {
            throw Req.refuse("500", "请先作答");
        }
        return r.p("tjAnswer");
    }

    /** Whether the answer is right; a wrong one goes (again, as the newest) into the error book. */
    static boolean check(Req r, State.Book book, int grade, String answer) {
        Data.Question q = r.bank().get(grade - 1);
        if (q.answer.equals(answer)) {
            return true;
        }
        book.errors.remove(grade);
        book.errors.put(grade, new State.Mark(q.gradeType, answer));
        return false;
    }

    static int best(State.Book book) {
        int best = 0;
        for (State.Score s : book.scores) {
            best = Math.max(best, s.fraction);
        }
        return best;
    }

    /** part/whole as a percentage without the sign ("0" for an empty whole), e.g. "12.5". */
    static String percent(int part, int whole) {
        if (whole == 0) {
            return "0";
        }
        double p = Math.round(part * 1000.0 / whole) / 10.0;
        return p == Math.rint(p) ? String.valueOf((long) p) : String.valueOf(p);
    }
}
