// Minified name of Google Mobile Ads' AdError (stand-in): b_4 the message, c() the code.
package b.f.b.b.a;

public class a {
    private final int code;
    public final String b_4;

    public a(int code, String message) {
        this.code = code;
        this.b_4 = message;
    }

    public int c() {
        return code;
    }
}
