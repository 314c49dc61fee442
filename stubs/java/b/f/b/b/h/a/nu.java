// Minified name of Google Mobile Ads' internal request builder (stand-in): d the test device ids.
package b.f.b.b.h.a;

import java.util.HashSet;
import java.util.Set;

public final class nu {
    public final Set<String> d = new HashSet<>();
}
