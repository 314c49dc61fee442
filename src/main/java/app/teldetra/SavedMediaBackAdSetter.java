/*
 * Kotlin one-argument callback that receives an interstitial ad and stores it in the saved-media
 * fragment's bannerAd field, returning Unit. Any argument that is not an InterstitialAd throws
 * ClassCastException.
 */
package app.teldetra;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavedMediaBackAdSetter extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final SavedMediaFragment fragment;

    @Override
    public kotlin.Unit invoke(Object value) {
        InterstitialAd ad = (InterstitialAd)value;
        SavedMediaFragment target = this.fragment;
        target.bannerAd = ad;
        return kotlin.Unit.INSTANCE;
    }

    public SavedMediaBackAdSetter(SavedMediaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
