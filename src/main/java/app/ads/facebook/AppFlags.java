package app.ads.facebook;

/**
 * Process-wide switches that the remote settings turn on.
 */
public final class AppFlags {
    /** Set once the remote settings allow the app-open ad; AppOpenManager reads it. */
    public static boolean appOpenEnabled;

    /**
     * No instances; the class only holds the static switch.
     */
    private AppFlags() {
    }
}
