/*
 * Saves boolean flags in one private preferences file and checks for them; both methods open that
 * file by the same name, so they share the same data.
 */
package demo.common;

import android.content.Context;

/**
 * Reads and writes the app's preferences, kept in one SharedPreferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    // Stores the value under the key; apply() updates the in-memory copy at once and saves it.
    public static void put(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * Tests presence only: a key stored as false still returns true.
     */
    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }
}
