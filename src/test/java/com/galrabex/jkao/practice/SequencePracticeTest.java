/*
 * Tests sequence practice: starting from the stored resume point, marking answers, the auto-next
 * and large-text settings, the answered and remaining counts, the chapter list, and favourites
 * when a question is loaded and when none is. shownRes reads which drawable resource an ImageView
 * was built from.
 */
package com.galrabex.jkao.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.galrabex.jkao.R;
import com.galrabex.jkao.utils.MMKVUtil;

import org.junit.Test;

import java.util.List;
import java.util.Set;

import backend.State;

public class SequencePracticeTest extends PracticeTestBase {

    /**
     * Uses the view's drawable, or its background when it has none, and returns the resource id
     * that Robolectric's shadow recorded for that drawable.
     */
    private int shownRes(String id) {
        ImageView view = (ImageView) phone.find(id);
        return shadowOf(view.getDrawable() != null ? view.getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void practisesFromTheResumePointAndComesBackThere() throws Exception {
        home(false);
        State.Book book = user.book(1, "1");
        // With progress 6 stored on the backend, starting the practice must open question 6.
        book.progress = 6;
        phone.tap("layout_sequence_exercise");
        assertTrue(phone.texts().containsAll(List.of("12", "未做题")));
        phone.tap("tv_start_exercise");
        assertEquals("6", text("tv_current_index"));
        phone.tap("layout_options_a");
        assertEquals(R.drawable.icon_exercise_error, shownRes("iv_options_a"));
        assertEquals(R.drawable.icon_options_b_unchecked_answer, shownRes("iv_options_b"));
        // Option a is wrong here: a shows the error icon, option b shows the icon asserted for it,
        // and the error count goes to 1.
        assertEquals("1", text("tv_error_count"));

        phone.tap("layout_settings");
        phone.tap("switch_auto_next");
        phone.tap("switch_big_word");
        phone.tap("tv_save");
        // Saving the settings stores question_jump_next as true. Large text sets the question to
        // 20sp, which is 20 × density pixels, compared within 0.01.
        assertEquals(true, MMKVUtil.getData("question_jump_next", false));
        assertEquals(20 * app.getResources().getDisplayMetrics().density, ((TextView) phone.find("tv_questions_desc")).getTextSize(), 0.01f);

        next();
        assertEquals("7", text("tv_current_index"));
        // Question 7 takes all four options and then a confirm. With auto-next on, the confirm
        // moves the pager to 8.
        for (String option : List.of("layout_options_a", "layout_options_b", "layout_options_c", "layout_options_d", "tv_answer_confirm")) {
            phone.tap(option);
        }
        assertEquals("8", text("tv_current_index"));
        phone.tap("layout_options_a");
        assertEquals("9", text("tv_current_index"));
        // Questions 7 and 8 were right, so there are 2 correct. Only 6 went into errors, while 6,
        // 7 and 8 are all in answers.
        assertEquals("2", text("tv_correct_count"));
        assertEquals(Set.of(6, 7, 8), book.answers.keySet());
        assertEquals(Set.of(6), book.errors.keySet());

        phone.tap("layout_back");
        // With 3 of 12 questions answered, 12 - 3 = 9 are left.
        assertEquals("9", text("tv_notAnswerCount"));
        phone.tap("tv_start_exercise");
        // Starting again resumes at 9, the question after the last one answered.
        assertEquals("9", text("tv_current_index"));
        phone.tap("tv_tab2");
        assertTrue(phone.texts().contains("没有道路中心线的城市道路，最高时速为30公里。"));
        phone.tap("layout_back");
        phone.tap("layout_back");
        // The home summary shows 3 answered out of 12.
        assertTrue(phone.texts().contains("3/12"));
    }

    @Test
    public void chapterListOpensTheQuestionOfAGrade() throws Exception {
        home(false);
        phone.tap("layout_sequence_exercise");
        phone.tap("tv_start_exercise");
        phone.tap("layout_exercise_progress");
        assertTrue(phone.texts().containsAll(List.of("道路交通安全法律法规", "道路交通信号", "安全行车与文明驾驶", "12")));
        // Tapping grade 7 in the chapter list opens that question and also stores 7 as the backend
        // resume point.
        phone.tap("7");
        assertEquals("7", text("tv_current_index"));
        assertTrue(phone.text().contains("以下哪些情形不得驾驶机动车？"));
        assertEquals(7, user.book(1, "1").progress);
    }

    @Test
    public void savingAQuestionShowsTheServersMessageAndSwitchesTheIcon() throws Exception {
        home(false);
        phone.tap("layout_sequence_exercise");
        phone.tap("tv_start_exercise");
        phone.tap("layout_exercise_collected");
        // The toast text comes from the server's reply. The first tap adds grade 1, the question
        // the practice opens on, and the second tap removes it again.
        assertEquals("收藏成功", phone.toast());
        assertEquals(R.drawable.icon_exercise_collect_selected, shownRes("iv_collected"));
        assertTrue(user.book(1, "1").favourites.containsKey(1));
        phone.tap("layout_exercise_collected");
        assertEquals("已取消收藏", phone.toast());
        assertEquals(R.drawable.icon_exercise_collect_normal, shownRes("iv_collected"));
        assertTrue(user.book(1, "1").favourites.isEmpty());
    }

    @Test
    public void favouriteWithNoQuestionLoadedDoesNothing() throws Exception {
        home(false);
        phone.tap("layout_sequence_exercise");
        // The failure is set after the sequence screen opens but before the start, so the question
        // screen has no question when favourite is tapped.
        backend.fail("driving/gradeAnswer", 500);
        phone.tap("tv_start_exercise");
        phone.tap("layout_exercise_collected");
        assertTrue(user.book(1, "1").favourites.isEmpty());
    }

    @Test
    public void aQuestionLostToTheNetworkIsAskedForAgain() throws Exception {
        home(false);
        phone.tap("layout_sequence_exercise");
        phone.tap("tv_start_exercise");
        backend.fail("driving/gradeAnswer", 0);
        next(); // the last loaded page: question 3 is asked for, and lost
        backend.restore("driving/gradeAnswer");
        phone.tap("layout_options_a"); // redraws the page, which asks again
        next();
        // Index 3 after the move shows that the lost question came back on the second request.
        assertEquals("3", text("tv_current_index"));
    }
}
