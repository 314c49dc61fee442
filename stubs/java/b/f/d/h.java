// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp; not served by any registry), under the minified name
// the app calls. The default app always exists; a stand-in has nothing to initialise.
package b.f.d;

import b.f.d.r.n;

public class h {
    private static h defaultApp;

    /** The app's components (Remote Config, Crashlytics). */
    public final n g_2 = new n();

    private h() {
    }

    /** getInstance: the default app. */
    public static synchronized h b() {
        if (defaultApp == null) {
            defaultApp = new h();
        }
        return defaultApp;
    }

    /** checkNotDeleted: the stand-in's app is never deleted, so there is nothing to check. */
    public void a() {
    }
}
