// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served by any registry): the settings, kept in
// memory in place of SharedPreferences.
package b.f.d.z.r;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final a c = new a();

    /** The SharedPreferences-like store: only the long values the settings use. */
    public static final class a {
        private final Map<String, Long> longs = new HashMap<>();

        public synchronized long getLong(String key, long defValue) {
            Long value = longs.get(key);
            return value != null ? value : defValue;
        }

        public synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
