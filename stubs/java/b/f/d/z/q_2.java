// Stand-in for Firebase's RemoteConfigComponent (com.google.firebase.remoteconfig; not served by any registry),
// under the minified name the app calls.
package b.f.d.z;

public class q_2 {
    private k defaultInstance;

    /** getDefault: the default FirebaseRemoteConfig. */
    public synchronized k c() {
        if (defaultInstance == null) {
            defaultInstance = new k();
        }
        return defaultInstance;
    }
}
