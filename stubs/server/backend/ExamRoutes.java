// Part of the backend replacement (the app's own server can't be had here): mock (moni) and real
// exams — a new paper (100 questions for subject 1, 50 for subject 4, or the whole bank if smaller;
// it replaces an open one), per-answer reports, submission with scoring (1 point a question for
// subject 1, 2 for subject 4, pass at 90) and time used, and the score history.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ExamRoutes {

    static void register(Backend b) {
        for (boolean real : new boolean[]{false, true}) {
            String kind = real ? "real" : "moni";
            b.on("driving/" + kind + "GrabTopic", r -> grab(r, real));
            b.on("driving/" + kind + "Report", r -> report(r, real));
            b.on(real ? "driving/realPaperSubmission" : "driving/paperSubmission", r -> submit(r, real));
        }

        // The last ten scores, oldest first (the app plots them left to right).
        b.on("driving/rankingTens", r -> {
            List<State.Score> scores = r.book().scores;
            return Req.ok(new ArrayList<>(scores.subList(Math.max(0, scores.size() - 10), scores.size())));
        });

        b.on("driving/rankingHistoryList", r -> {
            List<State.Score> scores = new ArrayList<>(r.book().scores);
            Collections.reverse(scores);
            return r.page(scores, 20);
        });
    }

    private static Object grab(Req r, boolean real) {
        State.Book book = r.book();
        List<Integer> grades = new ArrayList<>();
        for (int g = 1; g <= r.bank().size(); g++) {
            grades.add(g);
        }
        if (grades.isEmpty()) {
            throw Req.refuse("500", "题库暂无题目");
        }
        Collections.shuffle(grades, r.state.random);
        grades = new ArrayList<>(grades.subList(0, Math.min(grades.size(), r.km() == 1 ? 100 : 50)));
        State.Paper paper = new State.Paper(grades);
        if (real) {
            book.real = paper;
        } else {
            book.moni = paper;
        }
        List<Map<String, Object>> questions = new ArrayList<>();
        for (int g : grades) {
            questions.add(r.question(book, g, ""));
        }
        return Req.ok(questions);
    }

    /** Records the answer in the open paper; a wrong one also goes into the error book. */
    private static Object report(Req r, boolean real) {
        State.Book book = r.book();
        State.Paper paper = real ? book.real : book.moni;
        int grade = PracticeRoutes.grade(r);
        if (paper == null || !paper.grades.contains(grade)) {
            throw Req.refuse("500", "没有进行中的考试");
        }
        paper.answers.put(grade, PracticeRoutes.answer(r));
        PracticeRoutes.check(r, book, grade, paper.answers.get(grade));
        int right = right(r, paper);
        return Req.ok(Req.map("trueCount", right, "falseCount", paper.answers.size() - right));
    }

    /** Closes the open paper and keeps its score; with none open (e.g. submitted twice) it is a no-op. */
    private static Object submit(Req r, boolean real) {
        State.Book book = r.book();
        State.Paper paper = real ? book.real : book.moni;
        if (paper == null) {
            return Req.ok("试卷提交成功", null);
        }
        long seconds = (System.currentTimeMillis() - paper.start) / 1000;
        State.Score score = new State.Score(right(r, paper) * (r.km() == 1 ? 1 : 2),
                String.format("%02d分%02d秒", seconds / 60, seconds % 60), real);
        book.scores.add(score);
        if (real) {
            book.real = null;
        } else {
            book.moni = null;
        }
        return Req.ok("试卷提交成功", Req.map("fraction", score.fraction, "qualified", score.qualified, "duration", score.duration));
    }

    private static int right(Req r, State.Paper paper) {
        int right = 0;
        for (Map.Entry<Integer, String> e : paper.answers.entrySet()) {
            right += r.bank().get(e.getKey() - 1).answer.equals(e.getValue()) ? 1 : 0;
        }
        return right;
    }
}
