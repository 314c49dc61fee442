// Minified name of Google Mobile Ads' LoadAdError (stand-in): an AdError (b.f.b.b.a.a) for a failed load.
package b.f.b.b.a;

public class m_2 extends a {
    public m_2(int code, String message) {
        super(code, message);
    }
}
