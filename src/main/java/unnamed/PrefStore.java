/*
 * Thin wrapper that stores strings in one private SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    public SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public static PrefStore getInstance(Context context) {
        // Each call makes a new wrapper, but Android returns the same SharedPreferences object for
        // the same name.
        return new PrefStore(context);
    }

    public String getString(String key) {
        // A missing key gives an empty string.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; the new value can be read at once.
        prefs.edit().putString(key, value).apply();
    }
}
