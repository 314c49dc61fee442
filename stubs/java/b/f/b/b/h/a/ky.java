// Minified name of Google Mobile Ads' internal native ad options parcel (stand-in): the options are not used.
package b.f.b.b.h.a;

public final class ky {
    public ky(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, iv videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
