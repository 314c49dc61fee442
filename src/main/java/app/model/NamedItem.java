/*
 * A mutable holder that pairs a name with an int position and a selected flag.
 */
package app.model;

import p.q.b.g;

public final class NamedItem {
    public String name;

    public int position;

    public boolean selected;

    public NamedItem(String str, int i, boolean z) {
        // The name is the only argument that is checked. The position and the flag take any value.
        g.e(str, "name");
        this.name = str;
        this.position = i;
        this.selected = z;
    }
}
