// Stand-in for Firebase Remote Config's ConfigCacheClient (not served by any registry): holds one config container
// in memory (no disk).
package b.f.d.z.r;

import b.f.b.b.l.i;

public class e {
    /** The held container; null until one is put. */
    public volatile k a;

    /** put */
    public i<k> c(k container) {
        a = container;
        return new i<>(container, null);
    }

    /** get */
    public i<k> b() {
        return new i<>(a, null);
    }
}
