/*
 * Process-wide wrapper around the default shared preferences, created lazily on the first
 * getInstance call and reused after that. Each setter writes one key and applies the change
 * asynchronously.
 */
package app.ads.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {
    public static PrefsManager instance;
    public SharedPreferences prefs;

    public PrefsManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the context from the first call opens the preferences; later calls return the cached
     * instance whatever context they pass.
     */
    public static PrefsManager getInstance(Context context) {
        PrefsManager prefsManager = instance;
        if (prefsManager != null) {
            return prefsManager;
        }
        PrefsManager prefsManager2 = new PrefsManager(context);
        instance = prefsManager2;
        return prefsManager2;
    }

    public void setBoolean(String str, boolean z) {
        this.prefs.edit().putBoolean(str, z).apply();
    }

    public void setInt(String str, int i) {
        this.prefs.edit().putInt(str, i).apply();
    }
}
