/*
 * Single-method callback that reports a boolean outcome, such as whether an ad loaded.
 */
package app.ads.facebook;

public interface Callback {
    public void onResult(boolean z);
}
