/*
 * Drives the subject-4 exam screens end to end through a simulated phone against a test backend.
 * Mock exams are answered, submitted, scored and reviewed by paper, wrong and unanswered
 * questions; the real exam is gated on VIP, warns, times out and submits; the ranking chart and
 * its paged history are drawn from stored scores. Each test starts from home4, and the helpers
 * answer, realIndex and first read the paper the app loaded into GlobalVariable.mExamDataList, so
 * they only work once an exam screen has filled that list. Scores and favourites are checked in
 * the backend's book for the current token.
 */
package com.galrabex.jkao.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.activity.ExamAnswerActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.PracticeExamActivity;
import com.galrabex.jkao.ui.activity.PracticeExamDetailActivity;
import com.galrabex.jkao.ui.activity.PracticeExamResultActivity;
import com.galrabex.jkao.utils.MMKVUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import backend.State;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import phone.Phone;

public class ExamsTest extends AppTestBase {

    /** Home on subject 4, signed in (signing in is the Account issue's job: the guest's token stands for the user's). */
    private Phone home4() {
        Phone phone = startHome();
        // The flag is written after the home screen is up and before the tab tap, so the screens
        // opened from here on read the session as logged in.
        MMKVUtil.putData("is_login", true);
        phone.tap("科目四");
        return phone;
    }

    private State.Book book() {
        // Subject 4, car type "1", found by the current token; tests read the scores and
        // favourites the app's requests left there, and some add scores before opening a screen.
        return backend.state().userByToken(UserInfoManager.getUserToken()).book(4, "1");
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** Answers question n (from 1) of the paper right or wrong, tapping the options named prefix + a..d. */
    private static void answer(Phone phone, int n, boolean right, String prefix) {
        // n is the 1-based number shown on screen, so question 1 is index 0.
        ExamQuestionBean q = GlobalVariable.mExamDataList.get(n - 1);
        // True/false answers become options A/B, so every answer is a list of letters joined by
        // "、"; for example "A、C" taps prefix + "a" and then prefix + "c".
        String a = q.getAnswer().replace("对", "A").replace("错", "B");
        // A wrong answer taps one option only: B when the right answer starts with A, otherwise A;
        // for a right answer "A、B" that gives B alone, which still differs from it.
        for (String x : right ? a.split("、") : new String[]{a.startsWith("A") ? "B" : "A"}) {
            phone.tap(prefix + x.toLowerCase());
        }
        // Grade type 2 questions take several option taps, so their answer is only given by the
        // confirm button; other types are answered by the single option tap.
        if (q.getGradeType() == 2) {
            phone.tap("tv_answer_confirm");
        }
    }

    /** The number of the question on the real-exam screen ("6、..."). */
    private static int realIndex(Phone phone) {
        // The question text starts with its number before "、", so "6、..." gives 6.
        return Integer.parseInt(text(phone, "tv_question").split("、")[0]);
    }

    /** The number of the paper's first question that is so. */
    private static String first(Predicate<ExamQuestionBean> so) {
        // Counts up from 1 with no upper bound; if no question matches, the list lookup runs past
        // the end and throws.
        int n = 1;
        while (!so.test(GlobalVariable.mExamDataList.get(n - 1))) {
            n++;
        }
        // Returned as text because the answer sheet's cells are tapped by their number labels.
        return String.valueOf(n);
    }

    @Test
    public void mockExamIsAnsweredSubmittedAndScored() {
        Phone phone = home4();
        // With jumping on, each answer moves the pager on, so tv_current_index always names the
        // next question for the loop to answer.
        MMKVUtil.putData("question_jump_next", true);
        phone.tap("layout_practice_exam");
        assertTrue(phone.texts().containsAll(List.of("科目四模拟考试", "45分钟、50道题")));
        phone.tap("tv_start_exam");
        assertEquals("/12", text(phone, "tv_total"));
        assertTrue(text(phone, "tv_countdown").startsWith("44:"));
        // Right, wrong, right: 2 correct and 1 error.
        for (boolean right : new boolean[]{true, false, true}) {
            answer(phone, Integer.parseInt(text(phone, "tv_current_index")), right, "layout_options_");
        }
        assertEquals("2", text(phone, "tv_correct_count"));
        assertEquals("1", text(phone, "tv_error_count"));

        phone.back();
        // Leaving asks for confirmation with the score so far: 2 right answers make 4 points, so 2
        // points each, and 12 - 3 = 9 questions not done.
        assertEquals(List.of("4", "1", "9"), List.of(text(phone, "tv_score_count"), text(phone, "tv_error_count"), text(phone, "tv_not_done_count")));
        // Continue returns to the paper; submitting then needs the dialog's confirm.
        phone.tap("tv_continue_exam");
        phone.tap("layout_submit");
        phone.tap("tv_submit_paper");
        assertEquals("试卷提交成功~", phone.toast());
        assertEquals(PracticeExamResultActivity.class, phone.top().getClass());
        assertEquals(List.of("4", "科目四考试成绩"), List.of(text(phone, "tv_score"), text(phone, "tv_km_desc")));
        assertTrue(text(phone, "tv_exam_time").matches("\\d\\d分\\d\\d秒"));
        // The backend stored the same 4 points as the paper's first score.
        assertEquals(4, book().scores.get(0).fraction);

        // Retaking starts a fresh paper with counts back at 0.
        phone.tap("tv_anew_exam");
        assertEquals(PracticeExamDetailActivity.class, phone.top().getClass());
        assertEquals("0", text(phone, "tv_correct_count"));
        // The toolbar back raises the same dialog as the system back, so the empty paper is
        // submitted from it and a second score is stored.
        phone.tap("layout_back");
        phone.tap("tv_submit_paper");
        assertEquals(2, book().scores.size());
        phone.back();
        phone.back();
        assertEquals(HomeActivity.class, phone.top().getClass());
        // Back on home, the best score shows the earlier 4 rather than the later 0.
        assertTrue(phone.texts().contains("4分"));
    }

    @Test
    public void mockExamConfirmAnswersTheQuestionTapped() throws IOException {
        Phone phone = home4();
        for (int g = 1; g <= 12; g++) { // the whole bank among the favourites
            // One request per grade 1 to 12, sent with the user's token; the response is closed
            // unread.
            new OkHttpClient().newCall(new Request.Builder().header("token", UserInfoManager.getUserToken())
                    .url(backend.url() + "/driving/answerCollection?kmType=4&carType=1&grade=" + g).build()).execute().close();
        }
        phone.tap("layout_practice_exam");
        phone.tap("tv_start_exam");
        // The star on question 1 un-collects it, which shows the screen already knew question 1
        // was a favourite.
        phone.tap("layout_exercise_collected"); // before any swipe
        assertEquals("已取消收藏", phone.toast());

        // Walks back from the last question to the last one of grade type 2.
        int m = GlobalVariable.mExamDataList.size() - 1;
        while (GlobalVariable.mExamDataList.get(m).getGradeType() != 2) {
            m--;
        }
        ((RecyclerView) phone.find("rv_questions")).scrollToPosition(m); // shown, but the pager has not settled
        // Settling lets the pager land on question m, so the option and confirm taps that follow
        // go to it and not to the page it showed before.
        phone.settle();
        for (String id : new String[]{"layout_options_a", "layout_options_b", "tv_answer_confirm"}) {
            phone.tap(id);
        }
        // The taps were stored on question m only; question 1 kept an empty answer.
        assertEquals("A、B", GlobalVariable.mExamDataList.get(m).getTjAnswer());
        assertTrue(GlobalVariable.mExamDataList.get(0).getTjAnswer().isEmpty());
        // The index follows the question on show, 1-based, hence m + 1.
        assertEquals(String.valueOf(m + 1), text(phone, "tv_current_index"));
    }

    @Test
    public void reviewShowsThePaperItsWrongAndItsUnansweredQuestions() {
        Phone phone = home4();
        phone.tap("layout_practice_exam");
        phone.tap("tv_start_exam");
        // An untouched paper is handed in, leaving no wrong questions, so the wrong-question
        // review only toasts and the result screen stays.
        phone.back();
        phone.tap("tv_submit_paper");
        phone.tap("layout_check_error_question");
        assertEquals("暂无错题", phone.toast());
        assertEquals(PracticeExamResultActivity.class, phone.top().getClass());

        phone.tap("tv_anew_exam");
        answer(phone, 1, false, "layout_options_");
        // The bean is kept to match its text and explanation against the review screen after the
        // paper is handed in.
        ExamQuestionBean wrong = GlobalVariable.mExamDataList.get(0);
        phone.tap("layout_submit");
        phone.tap("tv_submit_paper");
        phone.tap("layout_check_paper");
        // Reviewing the whole paper keeps all 12 questions and the 1 error.
        assertEquals(List.of("查看试卷", "/12", "1"), List.of(text(phone, "tv_title"), text(phone, "tv_total"), text(phone, "tv_error_count")));
        phone.back();
        phone.tap("layout_check_error_question");
        assertEquals(List.of("查看错题", "/1"), List.of(text(phone, "tv_title"), text(phone, "tv_total")));
        assertTrue(phone.text().contains(wrong.getQuestion()));
        assertTrue(phone.texts().contains(wrong.getTexplain()));
        phone.back();
        phone.tap("layout_not_done_question");
        // Unanswered review: 12 questions less the 1 answered leaves 11.
        assertEquals(List.of("查看未做", "/11"), List.of(text(phone, "tv_title"), text(phone, "tv_total")));
    }

    @Test
    public void reviewKnowsTheFirstQuestionIsCollected() {
        Phone phone = home4();
        phone.tap("layout_practice_exam");
        phone.tap("tv_start_exam");
        phone.back();
        phone.tap("tv_submit_paper");
        phone.tap("layout_check_paper");
        // The review's first question is collected; reopening the review and tapping the star
        // again un-collects it, so the review read its collected state, and the backend ends with
        // no favourites.
        phone.tap("layout_exercise_collected");
        assertEquals("收藏成功", phone.toast());
        phone.back();
        phone.tap("layout_check_paper");
        phone.tap("layout_exercise_collected"); // before any swipe
        assertEquals("已取消收藏", phone.toast());
        assertTrue(book().favourites.isEmpty());
    }

    @Test
    public void realExamIsForVipUsersWarnsOnceAndSubmits() {
        Phone phone = home4();
        phone.tap("layout_real_exam");
        // A user without VIP is sent to the member centre instead of the exam.
        assertEquals(MemberCenterActivity.class, phone.top().getClass());
        phone.back();
        // VIP is granted on the backend only; the first tap opens the member centre, and only the
        // tap after coming back reaches the exam intro.
        backend.state().userByToken(UserInfoManager.getUserToken()).vip = true;
        phone.tap("layout_real_exam"); // the member centre reads the VIP state anew
        phone.back();
        phone.tap("layout_real_exam");
        assertEquals("驾驶人科目四考试系统", text(phone, "tv_title"));
        phone.tap("tv_submit");
        assertEquals(ExamAnswerActivity.class, phone.top().getClass());
        // The intro's submit opens the answer screen with a 45-minute countdown.
        assertTrue(text(phone, "tv_countdown").startsWith("44:"));

        for (int i = 0; i < 5; i++) {
            // realIndex reads the question on show, which moves forward after each answer.
            answer(phone, realIndex(phone), false, "tv_answer_");
        }
        assertFalse(phone.text().contains("本次考试不合格")); // 5 wrong still make 90, a pass
        // The sixth wrong answer raises the fail warning.
        answer(phone, realIndex(phone), false, "tv_answer_");
        assertEquals("您已经答错6道题，本次考试不合格。", text(phone, "tv_result"));
        phone.tap("tv_continue_exam");
        // A seventh wrong answer after continuing raises no warning.
        answer(phone, realIndex(phone), false, "tv_answer_");
        assertFalse(phone.text().contains("本次考试不合格")); // warned once only
        phone.tap("tv_previous");
        // Seven answers left the screen on question 8, so previous shows 7.
        assertEquals(7, realIndex(phone));

        phone.tap(first(q -> !q.getPic().isEmpty())); // the answer sheet's cell
        // The question's picture opens a large view, and tapping the large view closes it.
        phone.tap("iv_question_photo");
        assertNotNull(((ImageView) phone.find("iv_big_photo")).getDrawable());
        phone.tap("iv_big_photo");
        phone.tap(first(q -> q.getPic().isEmpty())); // a question without a picture shows none
        assertNull(((ImageView) phone.find("iv_question_photo")).getDrawable());

        // Leaving mid-exam warns that quitting counts as failing; continuing and submitting then
        // reports the 7 wrong answers and a score of 0.
        phone.back();
        assertEquals("考试过程中途退出视为不合格，请认真答题！", text(phone, "tv_result"));
        phone.tap("tv_continue_exam");
        phone.tap("tv_submit");
        assertEquals("您已经答错7道题，考试得分为0分，成绩不合格，是否交卷？", text(phone, "tv_result"));
        phone.tap("tv_submit_paper");
        assertEquals("试卷提交成功~", phone.toast());
        assertEquals(HomeActivity.class, phone.top().getClass());
        // The stored score is flagged as a real exam.
        assertTrue(book().scores.get(0).real);

        phone.tap("layout_real_exam");
        phone.tap("tv_submit");
        String multiple = first(q -> q.getGradeType() == 2);
        // The detour cell is question 2 when the multiple-choice question is 1, else question 1,
        // so the pager always leaves it and comes back.
        for (String id : new String[]{multiple, "tv_answer_a", multiple.equals("1") ? "2" : "1", multiple, "tv_answer_b", "tv_answer_c", "tv_answer_confirm"}) {
            phone.tap(id); // A chosen, left and met again unshown: the answer is what is shown
        }
        assertEquals("B、C", GlobalVariable.mExamDataList.get(Integer.parseInt(multiple) - 1).getTjAnswer());
        // Idling the main looper past the 45 minutes runs the countdown out; the exam ends itself
        // and stores a second score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(45));
        phone.settle();
        assertEquals("考试结束您本次考试成绩为0分", text(phone, "tv_result"));
        assertEquals(2, book().scores.size());
        // The end dialog's exit button leads back to home.
        phone.tap("退出");
        assertEquals(HomeActivity.class, phone.top().getClass());
    }

    @Test
    public void realExamScoresAConfirmedAnswerOnceAndStopsAtTheLastQuestion() {
        Phone phone = home4();
        backend.state().userByToken(UserInfoManager.getUserToken()).vip = true;
        phone.tap("layout_real_exam"); // the member centre reads the VIP state anew
        phone.back();
        phone.tap("layout_real_exam");
        phone.tap("tv_submit");
        String multiple = first(q -> q.getGradeType() == 2);
        // Only A is confirmed, which is wrong; the second confirm on the same question must not
        // count it again.
        for (String id : new String[]{multiple, "tv_answer_a", "tv_answer_confirm", multiple, "tv_answer_confirm"}) {
            phone.tap(id); // a wrong answer confirmed, then confirm once more on it
        }
        phone.tap("tv_submit");
        // The submit dialog counts 1 wrong answer, so the repeated confirm was not scored twice.
        assertTrue(text(phone, "tv_result").startsWith("您已经答错1道题"));
        phone.tap("tv_continue_exam");

        // The list size is also the number of the last question.
        int last = GlobalVariable.mExamDataList.size();
        // Start from the second-to-last question so that one forward step reaches the end.
        phone.tap(String.valueOf(last - 1));
        phone.find("tv_next").performClick(); // twice within the 200 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        phone.find("tv_next").performClick();
        phone.settle();
        // The screen stays on the last question rather than moving past it.
        assertEquals(last, realIndex(phone));
    }

    @Test
    public void realExamWithoutQuestionsOnlySaysSo() {
        // The agreement is accepted before the answer screen is launched directly, with no paper
        // loaded.
        agreed();
        GlobalVariable.mExamDataList = null; // the screen restored after the app's process was gone
        Phone phone = Phone.launch(new Intent(app, ExamAnswerActivity.class));
        // Without questions, next only toasts and the activity stays open.
        phone.tap("tv_next");
        assertEquals("当前试题数据异常", phone.toast());
        assertEquals(ExamAnswerActivity.class, phone.top().getClass());
    }

    @Test
    public void rankingDrawsTheLastTenScoresAndPagesTheHistory() {
        Phone phone = home4();
        for (int i = 0; i < 21; i++) {
            // Scores 0 to 19 and then 92, in that order.
            book().scores.add(new State.Score(i == 20 ? 92 : i, "01分00秒", false));
        }
        phone.tap("layout_history_score");
        List<String> texts = phone.texts();
        // All 20 scores from 0 to 19 count as a fail and 92 as a pass.
        assertEquals(20, Collections.frequency(texts, "不合格"));
        assertEquals(1, Collections.frequency(texts, "合格"));
        assertTrue(texts.containsAll(List.of("92分", "0分")));
        // The chart draws the last ten scores in order: 11 to 19, then 92.
        assertEquals(List.of(11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f, 92f), points(phone));

        phone.tap("tv_tab1");
        assertTrue(phone.texts().contains("暂无数据"));
        // The other tab has no data, and its chart still draws ten points, all 0.
        assertEquals(Collections.nCopies(10, 0f), points(phone));
        phone.tap("tv_improve_fast");
        // The improve button opens the mock exam intro.
        assertEquals(PracticeExamActivity.class, phone.top().getClass());
    }

    @Test
    public void historyAsksForAPageThatFailedAgain() {
        Phone phone = home4();
        // 41 scores fill pages of 20, 20 and 1.
        for (int i = 0; i < 41; i++) {
            book().scores.add(new State.Score(i, "01分00秒", false));
        }
        phone.tap("layout_history_score");
        RecyclerView.Adapter<?> rows = ((RecyclerView) phone.find("rv_history")).getAdapter();
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() { // page 1 is in: page 2 meets a network error
                rows.unregisterAdapterDataObserver(this);
                backend.fail("driving/rankingHistoryList", 0);
            }
        });
        phone.tap("tv_tab2");
        // Only page 1's 20 rows arrive, because page 2 failed.
        assertEquals(20, rows.getItemCount());
        backend.restore("driving/rankingHistoryList");
        rows.notifyItemChanged(19); // the footer's retry: the last row is bound anew
        phone.settle();
        // After the retry, pages 2 and 3 arrive: 20 + 20 + 1 = 41 rows.
        assertEquals(41, rows.getItemCount());
    }

    private static List<Float> points(Phone phone) {
        List<Float> ys = new ArrayList<>();
        // Reads the y values of the chart's first data set, in drawing order.
        for (Entry e : ((LineChart) phone.find("line_chart")).getData().getDataSets().get(0).getValues()) {
            ys.add(e.getY());
        }
        return ys;
    }
}
