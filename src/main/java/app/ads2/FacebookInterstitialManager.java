/*
 * Lazily created singleton that holds an Audience Network interstitial, a weakly held dismiss
 * observer and a static dismiss hook. FacebookInterstitialListener reads that hook after running
 * its own dismiss callback. The hook is static, so setOnDismissed replaces any earlier hook for
 * every listener in the process.
 */
package app.ads2;

import com.facebook.ads.InterstitialAd;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FacebookInterstitialManager {
    public static volatile FacebookInterstitialManager instance;
    public static final Companion Companion = new Companion(null);
    /**
     * When this is null, dismissals fire only the per-listener callback.
     */
    public static Function0<Unit> onDismissed = null;

    public InterstitialAd interstitialAd;
    /**
     * Held weakly, so the manager does not keep the observer alive; it starts empty, and get()
     * returns null until one is set.
     */
    public WeakReference<DismissObserver> fbIntertstialAdObserver = new WeakReference<>(null);

    public static FacebookInterstitialManager getInstance() {
        return Companion.getInstance();
    }

    public static void setOnDismissed(Function0<Unit> action) {
        onDismissed = action;
    }

    /** Told when a shown interstitial is dismissed. */
    public interface DismissObserver {
        void onDismiss();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final FacebookInterstitialManager getInstance() {
            // Double-checked locking on the companion: an unlocked read for the common case, then
            // a re-check under the lock so only one manager is ever created.
            FacebookInterstitialManager instance = FacebookInterstitialManager.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = FacebookInterstitialManager.instance;
                    if (instance == null) {
                        instance = new FacebookInterstitialManager();
                        FacebookInterstitialManager.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
