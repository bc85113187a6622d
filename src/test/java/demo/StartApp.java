/*
 * Launches the app the way a device launcher would, prints what appears, and can then simulate one
 * tap. start calls launch once and may tap a button chosen by the tap property. It reports the
 * outcome, then launches again so the printout shows whether the choice was remembered.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: Robolectric stands in for the Android device, and this does what the launcher
 * does, starting the activity that the manifest names for MAIN/LAUNCHER. Its name keeps it out of
 * the normal test run; run it with mvn -q test -Dtest=StartApp [-Dtap=agree|refuse].
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PrivacyActivity screen = (PrivacyActivity) launch();
        // Without the property, the run stops after showing the first screen.
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        // Any value other than agree taps refuse.
        Button button = tap.equals("agree") ? screen.agree : screen.refuse;
        System.out.println("Tapping " + button.getText());
        button.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        System.out.println(started != null ? "Opened: " + started.getComponent().getClassName()
                : screen.isFinishing() ? "The policy screen closed." : "Nothing happened.");
        System.out.println("Launching the app again:");
        launch();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A non-null intent means the launched screen forwarded straight away instead of showing
        // the policy.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Opened at once: " + started.getComponent().getClassName());
        } else {
            // Reached only when nothing was started, and assumes the launcher activity is the
            // policy screen; any other class would throw ClassCastException here.
            PrivacyActivity screen = (PrivacyActivity) activity;
            // Only the text before the first line break is printed.
            System.out.println(screen.privacy.getText().toString().split("\n")[0]);
            System.out.println("[" + screen.agree.getText() + "] [" + screen.refuse.getText() + "]");
        }
        return activity;
    }
}
