/*
 * Tests the question lists other than the sequence: random practice, strengthen practice, the VIP
 * course and the 精选500 list. Each test signs in through home(vip), drives the screens by view id
 * and text, then checks what was shown and what the in-process backend recorded under user.book(1,
 * "1"). shownGrades reads the grades straight from the pager's adapter, and pageToTheEnd walks the
 * pager with next(). loseTheFourthQuestion makes one question request fail and then lets it
 * succeed, using backend.fail and restore.
 */
package com.galrabex.jkao.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.bean.ExamQuestionBean;
import com.galrabex.jkao.ui.activity.MemberCenterActivity;
import com.galrabex.jkao.ui.activity.RandomExerciseDetailActivity;
import com.galrabex.jkao.ui.activity.StrengthenPracticeDetailActivity;
import com.galrabex.jkao.ui.adaper.QuestionDetailAdapter;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

/** Random, strengthen, VIP course and 精选500: question lists other than the sequence. */
public class SelectedPracticeTest extends PracticeTestBase {

    /**
     * Collects the grade of every question in the pager adapter's data into a TreeSet, so a
     * repeated question counts once. The size is the number of distinct questions loaded, not the
     * number of pages.
     */
    private Set<Integer> shownGrades() {
        Set<Integer> grades = new TreeSet<>();
        for (ExamQuestionBean q : ((QuestionDetailAdapter) ((RecyclerView) phone.find("rv_questions")).getAdapter()).getData()) {
            grades.add(q.getGrade());
        }
        return grades;
    }

    /**
     * The pager starts on page 1, so it takes total - 1 moves to reach the last page: for 12
     * pages, next() runs 11 times.
     */
    private void pageToTheEnd(int total) {
        for (int i = 1; i < total; i++) {
            next();
        }
    }

    @Test
    public void randomPracticeShowsEveryQuestionOnceAndKeepsTheResumePoint() throws Exception {
        home(false);
        // The sequence resume point is set to 4 first, so the last assertion can show that random
        // practice leaves it at 4.
        user.book(1, "1").progress = 4;
        phone.tap("layout_random_exercise");
        assertEquals(RandomExerciseDetailActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("随机练习"));
        pageToTheEnd(12);
        // Twelve distinct grades after paging to the end means each of the 12 questions was
        // loaded.
        assertEquals(12, shownGrades().size());
        assertEquals(4, user.book(1, "1").progress);
    }

    @Test
    public void strengthenPracticeRunsToTheEndOfItsList() throws Exception {
        home(false);
        phone.tap("layout_intensify_exercise");
        // The 100-question bank is chosen before starting, which serves the 12-question list the
        // assertions count.
        phone.tap("layout_question_bank_100");
        phone.tap("tv_start_exercise");
        assertEquals(StrengthenPracticeDetailActivity.class, phone.top().getClass());
        assertTrue(phone.texts().contains("强化练习"));
        assertEquals("/12", text("tv_total"));
        pageToTheEnd(12);
        assertEquals("12", text("tv_current_index"));
        assertEquals(12, shownGrades().size());
    }

    @Test
    public void aListOfOneQuestionOpens() throws Exception {
        home(false);
        // Overrides the practiceTopic reply with a dataList of one grade, "5", so the screen must
        // open with a total of "/1" and show only grade 5.
        backend.answer("driving/practiceTopic", "{\"success\":true,\"code\":\"200\",\"data\":{\"dataList\":[\"5\"]}}");
        phone.tap("layout_intensify_exercise");
        phone.tap("tv_start_exercise");
        assertEquals("/1", text("tv_total"));
        assertEquals(Set.of(5), shownGrades());
    }

    @Test
    public void vipCourseAnd500NeedVip() throws Exception {
        home(false);
        phone.tap("layout_vip_course");
        // Without VIP, this entry leads to the member centre; back returns home before the second
        // entry is tried.
        assertEquals(MemberCenterActivity.class, phone.top().getClass());
        phone.back();
        phone.tap("layout_selected_questions");
        assertEquals(MemberCenterActivity.class, phone.top().getClass());
    }

    @Test
    public void vipUserPractisesVipCourseAnd500() throws Exception {
        home(true);
        phone.tap("layout_vip_course");
        assertEquals(StrengthenPracticeDetailActivity.class, phone.top().getClass());
        assertEquals("VIP课程", text("tv_tab1"));
        phone.tap("layout_options_a");
        // One tap on option a records exactly one answer in the same book the sequence uses.
        assertEquals(1, user.book(1, "1").answers.size());
        phone.tap("layout_back");
        phone.tap("layout_selected_questions");
        assertEquals("精选500", text("tv_tab1"));
    }

    @Test
    public void aQuestionListWithoutItsListIsAFailure() throws Exception {
        home(true);
        String failed = "强化练习试题获取失败,请重试~";
        // A reply whose data is null must give the failure toast.
        backend.answer("driving/practiceTopic", "{\"success\":true,\"code\":\"200\",\"data\":null}");
        phone.tap("layout_vip_course");
        assertEquals(failed, phone.toast());
        // A data object that has no dataList must fail in the same way, whether it is reached
        // after the sequence entry, from strengthen practice or from the 科目四 entry.
        backend.answer("driving/practiceTopic", "{\"success\":true,\"code\":\"200\",\"data\":{\"trueCount\":0}}");
        phone.tap("layout_sequence_exercise");
        phone.tap("layout_vip_course");
        assertEquals(failed, phone.toast());
        phone.back();
        phone.tap("layout_intensify_exercise");
        phone.tap("tv_start_exercise");
        assertEquals(failed, phone.toast());
        phone.back();
        phone.tap("科目四");
        phone.tap("layout_vip_course");
        assertEquals(failed, phone.toast());
        // The check against HomeActivity shows that none of the failed taps opened a question
        // screen.
        assertEquals("HomeActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void favouriteWithNoQuestionLoadedDoesNothing() throws Exception {
        home(false);
        // With gradeAnswer failing with status 500, no question loads. The favourite button on the
        // random and strengthen screens must then leave favourites empty and must not close the
        // screen.
        backend.fail("driving/gradeAnswer", 500);
        phone.tap("layout_random_exercise");
        phone.tap("layout_exercise_collected");
        phone.back();
        phone.tap("layout_intensify_exercise");
        phone.tap("tv_start_exercise");
        phone.tap("layout_exercise_collected");
        assertEquals(StrengthenPracticeDetailActivity.class, phone.top().getClass());
        assertTrue(user.book(1, "1").favourites.isEmpty());
    }

    /** On the third page (the last loaded) the next question is lost; answering asks for it again. */
    private void loseTheFourthQuestion() {
        // Two moves take the pager from page 1 to page 3 while the failure holds. The restore
        // comes before the tap, so the new request succeeds. pageToTheEnd(10) then makes 9 more
        // moves, from page 3 to page 12.
        backend.fail("driving/gradeAnswer", 0);
        next();
        next();
        backend.restore("driving/gradeAnswer");
        phone.tap("layout_options_a");
        pageToTheEnd(12 - 2);
    }

    @Test
    public void aQuestionLostToTheNetworkIsAskedForAgain() throws Exception {
        home(false);
        phone.tap("layout_random_exercise");
        loseTheFourthQuestion();
        assertEquals(12, shownGrades().size());
        phone.tap("layout_back");
        phone.tap("layout_intensify_exercise");
        phone.tap("layout_question_bank_100");
        phone.tap("tv_start_exercise");
        loseTheFourthQuestion();
        // For strengthen practice, reaching index 12 shows that paging went past the lost
        // question.
        assertEquals("12", text("tv_current_index"));
    }
}
