// Stand-in for FirebaseRemoteConfigSettings and its Builder (com.google.firebase.remoteconfig; not served by any
// registry), under the minified names the app calls.
package b.f.d.z;

import b.f.d.z.r.l;

public class p_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    /** The second argument is the compiler's access marker, always null. */
    public p_2(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class b_2 {
        /** Minimum fetch interval in seconds. */
        public long a = l.a_4;
    }
}
