/*
 * Checks the error book and favourites. Wrong answers given in sequential practice, or reported
 * straight to the backend over HTTP, must show up as counted categories and as question pages
 * whose options are coloured right or wrong. Helpers start Home with the login flag set, open
 * practice at question 1, and seed six wrong answers before opening all errors, which arrive five
 * to a page. The last two tests scroll the pager to load page two, and ask for it again after one
 * failed request.
 */
package com.galrabex.jkao.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.R;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.utils.MMKVUtil;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import phone.Phone;

public class ErrorBookTest extends AppTestBase {

    private static final String Q1 = "驾驶机动车上道路行驶前，应当对车辆的安全技术性能进行认真检查。"; // 判断, right: 对

    /** Home, signed in: the tourist login's token, marked logged in (the login screens are another area's). */
    private Phone loggedIn() {
        Phone phone = startHome();
        MMKVUtil.putData("is_login", true);
        return phone;
    }

    /** Sequential practice opened at question 1. */
    private Phone practice() {
        Phone phone = loggedIn();
        phone.tap("layout_sequence_exercise");
        phone.tap("tv_start_exercise");
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private int color(Phone phone, String text) {
        return ((TextView) phone.find(text)).getCurrentTextColor();
    }

    @Test
    public void aWrongAnswerInPracticeIsInTheErrorBookWithTheRightAnswer() {
        Phone phone = practice();
        phone.tap("layout_options_b"); // 错误
        // Leaving practice returns to Home, where the error book now counts this one judgement
        // question.
        phone.back();
        phone.tap("layout_wrong_collected");
        assertTrue(phone.texts().containsAll(List.of("今日错题", "全部错题", "判断题", "(共计1道)")));
        // Today's total and the all-time total both count the single wrong answer.
        assertEquals("1", text(phone, "tv_today_total"));
        assertEquals("1", text(phone, "tv_all_total"));

        phone.tap("判断题");
        assertEquals("错题本", text(phone, "tv_title"));
        assertTrue(phone.text().contains(Q1));
        assertTrue(phone.texts().contains("出车前检查制动、转向、灯光和轮胎等部件，确保车辆安全。"));
        // In the book, the right option is coloured color_3A9EFE and the wrong pick color_FE3A5F.
        assertEquals(app.getColor(R.color.color_3A9EFE), color(phone, "正确"));
        assertEquals(app.getColor(R.color.color_FE3A5F), color(phone, "错误"));
    }

    @Test
    public void aWrongMultipleChoiceMarksEachRightOptionAndEachWrongPick() {
        Phone phone = practice();
        // Jumps straight to question 10 through the progress sheet.
        phone.tap("layout_exercise_progress");
        phone.tap("10"); // right: A、B
        // Picks A and C, then confirms: A is right, C is wrong, and B is right but not picked.
        for (String option : List.of("layout_options_a", "layout_options_c", "tv_answer_confirm")) {
            phone.tap(option);
        }
        phone.back();
        phone.tap("layout_wrong_collected");
        phone.tap("多选题");
        // Both right options are marked right whether picked or not, the wrong pick is marked
        // wrong, and the untouched fourth option keeps the plain color_333333.
        assertEquals(app.getColor(R.color.color_3A9EFE), color(phone, "驾驶证"));
        assertEquals(app.getColor(R.color.color_3A9EFE), color(phone, "行驶证"));
        assertEquals(app.getColor(R.color.color_FE3A5F), color(phone, "户口本"));
        assertEquals(app.getColor(R.color.color_333333), color(phone, "毕业证"));
    }

    @Test
    public void aSavedQuestionIsUnderFavouritesUntilUnsaved() {
        Phone phone = practice();
        // Saves question 1; it takes two Backs to get from the question to Home.
        phone.tap("layout_exercise_collected");
        phone.back();
        phone.back();
        phone.tap("layout_wrong_collected");
        phone.tap("layout_tab_collect");
        assertTrue(phone.texts().containsAll(List.of("今日收藏", "全部收藏", "判断题", "(共计1道)")));
        assertEquals("1", text(phone, "tv_today_total"));

        phone.tap("tv_today_check_more");
        assertEquals("收藏夹", text(phone, "tv_title"));
        assertTrue(phone.text().contains(Q1));
        assertEquals(app.getColor(R.color.color_3A9EFE), color(phone, "正确"));
        phone.tap("layout_exercise_collected");
        // Unsaving from the favourites page confirms with a toast.
        assertEquals("已取消收藏", phone.toast());

        phone.back();
        // Back on the favourites tab, the all-time total is 0 and the category row is gone.
        phone.tap("layout_tab_collect");
        assertEquals("0", text(phone, "tv_all_total"));
        assertFalse(phone.texts().contains("判断题"));
        phone.tap("tv_all_check_more");
        assertTrue(phone.texts().contains("暂无内容"));
    }

    /** Six wrong answers, question 1 the oldest, and all errors opened (five a page). */
    private Phone allSixErrors() throws Exception {
        Phone phone = loggedIn();
        // Reports six wrong answers straight to the backend, each with answer D and a grade from 1
        // to 6. The app's token is sent, so the answers land on the same user.
        for (int grade = 1; grade <= 6; grade++) {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url()
                    + "/driving/reportAnswer?kmType=1&carType=1&grade=" + grade + "&tjAnswer=D").openConnection();
            c.setRequestProperty("token", UserInfoManager.getUserToken());
            // Reading and closing the stream sends each request and waits for its reply before the
            // next one.
            c.getInputStream().close();
        }
        phone.tap("layout_wrong_collected");
        phone.tap("tv_all_check_more");
        return phone;
    }

    @Test
    public void allErrorsArePagedByLoadMore() throws Exception {
        Phone phone = allSixErrors();
        // The counter shows 6 in all, though only the first page of 5 is loaded.
        assertEquals("/6", text(phone, "tv_total"));
        RecyclerView pager = (RecyclerView) phone.find("rv_answer_favorites");
        assertEquals(5, pager.getAdapter().getItemCount());

        pager.scrollToPosition(4); // swiped to the end of page 1
        phone.settle();
        // Index 5, the sixth entry, came in with page two; it shows question 1, the oldest.
        pager.scrollToPosition(5);
        phone.settle();
        assertTrue(phone.text().contains(Q1));
    }

    @Test
    public void anErrorPageLostOnTheNetworkIsAskedForAgain() throws Exception {
        Phone phone = allSixErrors();
        RecyclerView pager = (RecyclerView) phone.find("rv_answer_favorites");
        // Only the page-two request made on reaching index 4 meets the failure.
        backend.fail("driving/errorBooksInfo", 0);
        pager.scrollToPosition(4); // page 2 is lost
        phone.settle();
        backend.restore("driving/errorBooksInfo");
        for (int i = 0; i <= 5; i++) { // back to the first question, and swiped on to the last
            pager.scrollToPosition(i);
            phone.settle();
        }
        // Question 1 shows once the lost page has been asked for again.
        assertTrue(phone.text().contains(Q1));
    }
}
