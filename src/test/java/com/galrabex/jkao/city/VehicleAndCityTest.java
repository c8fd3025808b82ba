/*
 * Drives the app through the Phone helper to check the vehicle-type guide, the vehicle and city
 * switch reached from the Mine tab, the city picker and the located city. Each test checks both
 * what the screen shows and the user record the backend holds for the app's current token. Tests
 * set GlobalVariable.isCheckLocationInfo before starting: with true, tapping tv_location opens the
 * city list, and with false it first asks for the location permission. The location test also sets
 * a system property, which forgetLocation clears.
 */
package com.galrabex.jkao.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galrabex.jkao.AppTestBase;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.GlobalVariable;
import com.galrabex.jkao.login.UserInfoManager;
import com.galrabex.jkao.ui.activity.ChoiceQuestionActivity;
import com.galrabex.jkao.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

import backend.State;
import phone.Phone;

public class VehicleAndCityTest extends AppTestBase {
    @After
    public void forgetLocation() {
        // Clearing the property after every test keeps one test's fixed location from reaching
        // another, whatever order JUnit runs them in.
        System.clearProperty("jkao.location");
    }

    private State.User user() {
        // Looks up the backend's record for the token the app now holds, so the assertions see
        // what the app sent to the server, not only what it shows.
        return backend.state().userByToken(UserInfoManager.getUserToken());
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static boolean shown(Phone phone, int id) {
        // Looks up a view by resource id on the top activity; used to see which vehicle tile
        // carries the selected tick.
        return phone.top().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void vehicleTypeFromTheGuideAndFromMine() {
        GlobalVariable.isCheckLocationInfo = true;
        agreed();
        Phone phone = Phone.launch();
        assertEquals(ChoiceQuestionActivity.class, phone.top().getClass());
        phone.tap("layout_bus");
        // Tapping the bus must move the tick off the car, which the guide starts on (see
        // theGuideStartsFromTheCar).
        assertTrue(shown(phone, R.id.iv_bus_selected) && !shown(phone, R.id.iv_car_selected));
        phone.tap("tv_submit");
        assertEquals(HomeActivity.class, phone.top().getClass());
        // The server stores bus as carType 3; in these tests truck gives 2 and the default car
        // gives 1.
        assertEquals("3", user().carType);

        // From Mine: Back leaves the type as it was.
        phone.tap("我的");
        phone.tap("layout_switch_question_bank");
        // The switch screen opens with the saved type, bus, already ticked.
        assertTrue(shown(phone, R.id.iv_bus_selected));
        phone.tap("layout_truck");
        // Back after picking the truck must not save it, so carType is still 3.
        phone.back();
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals("3", user().carType);

        // The city row opens the picker; the hot city 上海 (021) comes back to the label.
        phone.tap("layout_switch_question_bank");
        phone.tap("layout_city");
        phone.tap("上海");
        // Picking a city returns to the switch screen, not to Home, with the label and the
        // server's cityId already updated before submit.
        assertEquals(ChoiceQuestionActivity.class, phone.top().getClass());
        assertEquals("上海", text(phone, "tv_city"));
        assertEquals("021", user().cityId);
        phone.tap("layout_truck");
        phone.tap("tv_submit");
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals("2", user().carType);
        // The new type reaches both the server and the locally cached value.
        assertEquals("2", UserInfoManager.getCarType());
    }

    @Test
    public void pickACityFromTheListOrBySearch() {
        GlobalVariable.isCheckLocationInfo = true;
        Phone phone = startHome();
        phone.tap("tv_location");
        // The picker lists the hot-city section, and letter headers followed by their cities.
        assertTrue(phone.texts().containsAll(Arrays.asList("热门城市", "B", "北京", "D", "大连")));
        phone.tap("大连");
        assertEquals("大连", text(phone, "tv_location"));
        assertEquals("0411", user().cityId);

        phone.tap("tv_location");
        phone.type("edt_search", "火星");
        EditText search = (EditText) phone.find("edt_search");
        // Fires the field's own IME action, masked out of its imeOptions, as the keyboard's search
        // key would; a term with no match shows the empty text.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        phone.settle();
        assertTrue(phone.texts().contains("暂无数据"));
        phone.type("edt_search", "西安");
        phone.tap("tv_search");
        phone.tap("西安", 2); // the first is the field
        assertEquals("西安", text(phone, "tv_location"));
        assertEquals("029", user().cityId);
    }

    @Test
    public void theGuideStartsFromTheCar() {
        agreed();
        Phone phone = Phone.launch();
        assertTrue(shown(phone, R.id.iv_car_selected));
        phone.tap("tv_submit");
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals("1", user().carType);
    }

    @Test
    public void locatedCityWhenAllowedAndTheSettingsWhenDenied() {
        // A fixed location result of a city name and a city id, which come back below as the label
        // 上海市 and cityId 021.
        System.setProperty("jkao.location", "上海市,021");
        GlobalVariable.isCheckLocationInfo = false;
        Phone phone = startHome();
        phone.tap("tv_location");
        // Denying the permission shows the prompt, whose 去设置 button sends the app-details settings
        // intent out of the app.
        phone.answer(false);
        assertTrue(phone.texts().contains("开启定位权限"));
        phone.tap("去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, phone.outside().get(phone.outside().size() - 1).getAction());

        phone.tap("tv_relocation");
        // Granting the permission on relocation locates the city, returns to Home and saves the
        // located city.
        phone.answer(true);
        assertEquals("定位成功", phone.toast());
        assertEquals(HomeActivity.class, phone.top().getClass());
        assertEquals("上海市", text(phone, "tv_location"));
        assertEquals("021", user().cityId);
    }

    @Test
    public void aFailedLocationKeepsTheCity() {
        GlobalVariable.isCheckLocationInfo = false;
        Phone phone = startHome();
        // No location is set for this test, and the lookup is expected to fail. The city shown
        // before must stay in the picker's located row and after leaving the picker.
        String city = text(phone, "tv_location");
        phone.tap("tv_location");
        phone.answer(true);
        assertEquals("定位失败", phone.toast());
        assertEquals(city, text(phone, "tv_city_location"));
        phone.tap("tv_relocation");
        phone.back();
        assertEquals(city, text(phone, "tv_location"));
        // The server's cityName must still equal the label, so the failed lookup did not change
        // the saved city.
        assertEquals(city, user().cityName);
    }
}
