// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served by any registry), under the minified name the
// app calls. No server: a fetch answers with the configs already in the fetched cache (g).
package b.f.d.z.r;

import java.util.concurrent.Executor;

public class l {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long a_4 = 43200L;

    /** Executor for the fetch step. */
    public final Executor e;
    /** Fetched configs. */
    public final e g = new e();
    /** Settings metadata. */
    public final n i = new n();

    public l(Executor executor) {
        this.e = executor;
    }
}
