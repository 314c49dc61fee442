// Minified name of Google Mobile Ads' InterstitialAdLoadCallback (stand-in): a(error) failed, b(ad) loaded.
package b.f.b.b.a.z;

import b.f.b.b.a.m_2;

public abstract class b_2 {
    public void a(m_2 error) {
    }

    public void b(Object ad) {
    }
}
