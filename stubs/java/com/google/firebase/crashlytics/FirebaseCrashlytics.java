// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics; not served by any
// registry): the component the default app hands out; the app calls nothing on it.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    /** Made once by the default app's components (b.f.d.r.n). */
    public FirebaseCrashlytics() {
    }
}
