// Stand-in for FirebaseRemoteConfig.setDefaultsAsync's last step (not served by any registry), under the minified
// name the app calls: turns the stored defaults container into a Void result.
package b.f.d.z;

import b.f.b.b.l.h;
import b.f.b.b.l.i;

public final class c implements h<b.f.d.z.r.k, Void> {
    public static final c a = new c();

    @Override
    public i<Void> a(b.f.d.z.r.k container) {
        return new i<>(null, null);
    }
}
