/*
 * Tests that the privacy, user-agreement and account-deletion links are picked by the
 * app_privacy_agreement_type string resource.
 */
package com.galrabex.umeng;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galrabex.umeng.utils.PrivacyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyUtilsTest {

    @Test
    public void agreementLinksFollowTheTypeInTheResources() {
        Context context = RuntimeEnvironment.getApplication();
        // Pins the resource to "1" first, so the three links checked after it are those for type
        // 1.
        assertEquals("1", context.getString(R.string.app_privacy_agreement_type));
        assertEquals("http://agreements.example/appxy/jkkt_ysxy.html", PrivacyUtils.getUrlPrivacy(context));
        assertEquals("http://agreements.example/appxy/jkkt_yhxy.html", PrivacyUtils.getUrlUserAgreement(context));
        assertEquals("http://agreements.example/appxy/jkkt_user_zxxy.html", PrivacyUtils.getUrlDestroyAccount(context));
    }
}
