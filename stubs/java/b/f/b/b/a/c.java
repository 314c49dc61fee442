// Minified name of Google Mobile Ads' AdListener (stand-in, see com.google.android.gms.ads.AdListener):
// c(error) failed to load, e() loaded.
package b.f.b.b.a;

import com.google.android.gms.ads.AdListener;

public class c extends AdListener {
    public void c(m_2 error) {
    }

    public void e() {
    }

    @Override
    public void onAdLoaded() {
        e();
    }
}
