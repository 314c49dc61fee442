// Stand-in for FirebaseRemoteConfig.activate's step (not served by any registry), under the minified name the app
// calls: makes the fetched configs the activated ones; true when there were fetched configs to activate.
package b.f.d.z;

import b.f.b.b.l.h;
import b.f.b.b.l.i;

public final class d implements h<Void, Boolean> {
    private final k remoteConfig;

    public d(k remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public i<Boolean> a(Void unused) {
        b.f.d.z.r.k fetched = remoteConfig.f.g.a;
        if (fetched == null) {
            return new i<>(false, null);
        }
        // Unlike Firebase, this gives true even when these configs are already the activated ones.
        remoteConfig.c.c(fetched);
        return new i<>(true, null);
    }
}
