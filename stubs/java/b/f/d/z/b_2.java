// Stand-in for FirebaseRemoteConfig.fetch's last step (not served by any registry), under the minified name the app
// calls: turns the fetch result into a Void result.
package b.f.d.z;

import b.f.b.b.l.h;
import b.f.b.b.l.i;

public final class b_2 implements h<b.f.d.z.r.k, Void> {
    public static final b_2 a = new b_2();

    @Override
    public i<Void> a(b.f.d.z.r.k fetched) {
        return new i<>(null, null);
    }
}
