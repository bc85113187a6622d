package demo;

import android.app.Activity;

/**
 * Stand-in for the app's main screen, which the policy screen opens. The rest of the program
 * behind it is not part of this code, so this is a plain Activity with no content of its own.
 */
public class MainActivity extends Activity {
}
