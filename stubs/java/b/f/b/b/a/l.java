// Minified name of Google Mobile Ads' FullScreenContentCallback (stand-in, see
// com.google.android.gms.ads.FullScreenContentCallback): a() dismissed, b(error) failed to show, c() shown.
package b.f.b.b.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public class l extends FullScreenContentCallback {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(a error) {
        b(error);
    }
}
