/*
 * Checks the practice dashboard: subject tabs set GlobalVariable.CAR_KM_TYPE, each subject keeps
 * its own answered count and best score, a banner page opens its web page, and the best-score
 * circle fills in proportion to the score. Tests start through PracticeTestBase's home and use its
 * phone, user, next and event.
 */
package com.galrabex.jkao.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.web.CommonWebActivity;
import com.galrabex.lib_base.widget.RoundImageView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import backend.State;

public class DashboardTest extends PracticeTestBase {

    @Test
    public void subjectTabsSetTheSubject() {
        phone = startHome();
        phone.tap("科目四");
        assertEquals(4, GlobalVariable.CAR_KM_TYPE);
        phone.tap("科目二");
        // Tapping the subject 2 tab leaves the type at 4.
        assertEquals(4, GlobalVariable.CAR_KM_TYPE);
        phone.tap("科目一");
        assertEquals(1, GlobalVariable.CAR_KM_TYPE);
    }

    @Test
    public void dashboardShowsTheQuestionsAnsweredAndBestScore() throws Exception {
        home(false);
        // A fresh book shows 0 of 12 questions answered and a best score of 0.
        assertTrue(phone.texts().containsAll(java.util.List.of("0/12", "0分")));
        phone.tap("layout_sequence_exercise");
        phone.tap("tv_start_exercise");
        phone.tap("layout_options_a");
        next();
        phone.tap("layout_options_a");
        next();
        phone.tap("layout_back");
        phone.tap("layout_back");
        // Two answered questions, each followed by next, raise the count to 2 of 12.
        assertTrue(phone.texts().contains("2/12"));
        // Opening question 1 from the chapter list moves the resume point, not the count.
        phone.tap("layout_sequence_exercise");
        phone.tap("tv_start_exercise");
        phone.tap("layout_exercise_progress");
        phone.tap("1", 3); // after the right and wrong counts
        phone.tap("layout_back");
        phone.tap("layout_back");
        // Progress points at question 1 while the count stays 2; subject 4 has its own count of 0.
        assertEquals(1, user.book(1, "1").progress);
        assertTrue(phone.texts().contains("2/12"));
        phone.tap("科目四");
        assertTrue(phone.texts().contains("0/12"));
    }

    @Test
    public void bannerTapOpensItsFunction() throws Exception {
        home(false);
        Banner banner = (Banner) phone.find("banner");
        // Stopped so auto-play can't turn the page before the tap; page 1 is then shown without
        // animation.
        banner.stop();
        banner.setCurrentItem(1, false);
        phone.settle();
        for (View v : phone.views()) {
            // The banner also holds pages off screen, so only an image visible on screen is
            // clicked.
            if (v instanceof RoundImageView && v.getGlobalVisibleRect(new Rect())) {
                v.performClick();
                break;
            }
        }
        phone.settle();
        assertEquals(CommonWebActivity.class, phone.top().getClass());
        // The page opens in the common web screen with an URL ending in the exam tips path.
        assertTrue(phone.top().getIntent().getStringExtra("url").endsWith("/page/exam-tips"));
    }

    @Test
    public void bestScoreFillsItsShareOfTheCircle() throws Exception {
        home(false);
        user.book(1, "1").scores.add(new State.Score(1, "00:01", false));
        // The submit event makes the dashboard reload, showing the new best of 1 point.
        event("msg_type_practice_exam_submit");
        assertTrue(phone.texts().contains("1分"));
        // 1 point fills 0.01 of the circle, so the fill is the score over 100; subject 4 gives the
        // same for its own score.
        assertEquals(0.01f, (float) ReflectionHelpers.getField(phone.find("dc_practice_exam"), "mProcess"), 0.001f);
        user.book(4, "1").scores.add(new State.Score(1, "00:01", false));
        phone.tap("科目四");
        event("msg_type_practice_exam_submit");
        assertEquals(0.01f, (float) ReflectionHelpers.getField(phone.find("dc_practice_exam"), "mProcess"), 0.001f);
    }
}
