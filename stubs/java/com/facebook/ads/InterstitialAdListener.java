// Stand-in for Meta Audience Network's InterstitialAdListener (not served by any registry): adds displayed and dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
