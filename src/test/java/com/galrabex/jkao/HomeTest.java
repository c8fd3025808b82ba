/*
 * Checks HomeActivity after a full start: the bottom tabs swap the visible fragment, an intent
 * extra can pick a tab, back asks before leaving, and a banner appears once startup sets
 * Constants.isShow. shown finds the visible fragment and fails if more than one is visible.
 */
package com.galrabex.jkao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrabex.jkao.app.Constants;
import com.galrabex.jkao.ui.activity.DrivingSkillsActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;
import com.galrabex.jkao.ui.fragment.DiscoveryFragment;
import com.galrabex.jkao.ui.fragment.HomeFragment;
import com.galrabex.jkao.ui.fragment.MineFragment;

import org.junit.Test;

import phone.Phone;

public class HomeTest extends AppTestBase {

    @Test
    public void tabsSwitchTheFragmentsAndBackAsksBeforeExit() {
        Phone phone = startHome();
        assertEquals(HomeFragment.class, shown(phone));
        phone.tap("menu_order");
        assertEquals(DiscoveryFragment.class, shown(phone));
        phone.tap("menu_mine");
        assertEquals(MineFragment.class, shown(phone));
        phone.tap("menu_home");
        assertEquals(HomeFragment.class, shown(phone));

        // A new start of HomeActivity with TAB_TO_SELECT; FLAG_ACTIVITY_NEW_TASK is needed because
        // it is started from the application context.
        app.startActivity(new Intent(app, HomeActivity.class).putExtra(HomeActivity.TAB_TO_SELECT, HomeActivity.TAB_ID_MINE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        assertEquals(MineFragment.class, shown(phone));

        phone.back();
        assertTrue(phone.texts().contains("是否退出应用？"));
        phone.tap("确定");
        // No activity left means the app closed after the user confirmed.
        assertNull(phone.top());
    }

    @Test
    public void bannerAdShowsOnAScreenWhenTheAppStatusTurnsAdsOn() {
        Phone phone = startHome();
        // startHome ran the startup, and its app status answer turned ads on.
        assertTrue(Constants.isShow);
        phone.tap("menu_order");
        phone.tap("驾驶技巧");
        assertEquals(DrivingSkillsActivity.class, phone.top().getClass());
        ViewGroup banner = phone.top().findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts(banner).contains("广告"));
    }

    /** The one tab fragment the user sees. */
    private static Class<?> shown(Phone phone) {
        // A null result means no tab fragment is visible.
        Class<?> shown = null;
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // A second visible fragment fails here, so whatever is returned is the only one.
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static String texts(View view) {
        // A TextView ends the recursion; any other view gives its children's texts, each followed
        // by a newline, and an empty group gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return out.toString();
    }
}
