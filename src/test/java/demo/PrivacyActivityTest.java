/*
 * Checks the policy screen under Robolectric. Each test builds a fresh PrivacyActivity through
 * create, start and resume, then reads its public privacy, agree and refuse views and clicks the
 * buttons. It then checks which intents were started and whether the "agree" preference key
 * exists. Consent is judged by that key's presence, and Robolectric gives each test a fresh
 * application, so stored preferences do not carry from one test to the next.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import demo.common.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    @Test
    public void launchWithoutConsentShowsWholePolicyAndBothButtons() {
        PrivacyActivity activity = launch();
        String text = activity.privacy.getText().toString();
        assertTrue(text.startsWith("用户隐私政策\n"));
        assertTrue(text.endsWith("有问题请联系：客服邮箱support@mail.example"));
        assertTrue(activity.privacy.getParent() instanceof ScrollView);
        assertEquals("同意", activity.agree.getText().toString());
        assertEquals("不同意", activity.refuse.getText().toString());
        assertEquals(View.VISIBLE, activity.agree.getVisibility());
        assertEquals(View.VISIBLE, activity.refuse.getVisibility());
        // Null means the screen started nothing and is waiting for a choice.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        PrivacyActivity activity = launch();
        activity.agree.performClick();
        assertTrue(SPUtils.contains(activity, "agree"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void refuseClosesAndStoresNothing() {
        PrivacyActivity activity = launch();
        activity.refuse.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.contains(activity, "agree"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A second launch in the same test still starts nothing, which shows that refusing left no
        // consent behind.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }

    @Test
    public void launchWithConsentOpensMainAtOnce() {
        // Stored through the application context before launch, so the new screen finds consent
        // already present and forwards without showing the policy.
        SPUtils.put(RuntimeEnvironment.getApplication(), "agree", true);
        Intent started = shadowOf(launch()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
