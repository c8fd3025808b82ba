package com.galrabex.jkao;

import android.app.Application;

import androidx.core.content.FileProvider;

import com.galrabex.jkao.utils.SDKInitManager;
import com.galrabex.jkao.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.Backend;
import phone.Phone;

/**
 * Each test gets its own backend replacement in-process, with the app's setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppTestBase {
    protected Backend backend;
    protected Application app;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("jkao.backend", backend.url());
        app = RuntimeEnvironment.getApplication();
        // A new start is a new process: FileProvider's static cache of roots would still name the storage
        // folders of the test before (Robolectric gives each test its own).
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Nor has a new process any EventBus subscribers (the screens of earlier tests stay open and registered).
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("jkao.backend");
    }

    /** A later start: the agreement is stored, so the SDKs start as BaseApp starts them. */
    protected void agreed() {
        SharedPreferencesUtil.getInstance(app).putBooleanSP("isAgreeAgreement", true);
        SDKInitManager.init(app);
    }

    /** Starts from the launcher after the agreement, picks the car in the guide, and lands on home. */
    protected Phone startHome() {
        agreed();
        Phone phone = Phone.launch();
        if (phone.top().getClass().getSimpleName().equals("ChoiceQuestionActivity")) {
            phone.tap("layout_car");
            phone.tap("tv_submit");
        }
        return phone;
    }
}
