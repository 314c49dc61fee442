// Stand-in for FirebaseRemoteConfig (com.google.firebase.remoteconfig; not served by any registry), under the
// minified name the app calls. No server: a value is read from the activated configs, then from the defaults the
// app set (e); a test may put values into either container's configs, or give the fetch handler's cache (f.g) a
// container for the next fetch and activate.
package b.f.d.z;

import b.f.d.z.r.e;
import b.f.d.z.r.l;

import java.util.concurrent.Executor;

public class k {
    /** The Remote Config executor; the stand-in runs its work on the calling thread. */
    public final Executor b_4 = Runnable::run;
    /** Activated configs. */
    public final e c = new e();
    /** Default configs. */
    public final e e = new e();
    /** Fetch handler (fetched configs in f.g, settings in f.i). */
    public final l f = new l(b_4);

    k() {
    }

    /** getString: the activated value, else the default, else "". */
    public String a(String key) {
        for (e cache : new e[] {c, e}) {
            if (cache.a != null && cache.a.b.has(key)) {
                return cache.a.b.optString(key);
            }
        }
        return "";
    }
}
