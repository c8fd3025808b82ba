package com.galrabex.jkao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrabex.jkao.ui.activity.HomeActivity;

import org.junit.Test;

import phone.Phone;

public class FirstStartTest extends AppTestBase {

    @Test
    public void firstStartAsksForTheAgreementBeforeAnythingElse() {
        Phone phone = Phone.launch();
        assertEquals("SplashActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.texts().contains("同意"));
        assertTrue(phone.texts().contains("不同意并退出"));
    }

    @Test
    public void laterStartGoesThroughTheGuideToHome() {
        Phone phone = startHome();
        assertEquals(HomeActivity.class, phone.top().getClass());
    }
}
