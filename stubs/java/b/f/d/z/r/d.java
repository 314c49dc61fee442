// Stand-in for ConfigFetchHandler.fetch's step (not served by any registry), under the minified name the app calls.
// No server to ask, so whatever the interval, the fetch answers with the configs already in the fetched cache.
package b.f.d.z.r;

import b.f.b.b.l.a;
import b.f.b.b.l.i;

public final class d implements a<k, i<k>> {
    private final l handler;

    public d(l handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public i<k> a(i<k> cachedFetch) {
        return handler.g.b();
    }
}
