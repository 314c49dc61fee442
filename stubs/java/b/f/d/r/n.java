// Stand-in for Firebase's ComponentRuntime (com.google.firebase.components; not served by any registry): the
// components of the default app, looked up by type.
package b.f.d.r;

import b.f.d.z.q_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class n {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public n() {
        components.put(q_2.class, new q_2());
        components.put(FirebaseCrashlytics.class, new FirebaseCrashlytics());
    }

    /** get(type): the component, or null when the app has none of that type. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
