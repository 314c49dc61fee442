package app.ads.facebook;

public final class ContextCombiner extends p.q.b.h implements p.q.a.p_2 {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    public ContextCombiner() {
        super(2);
    }

    // Folds element into acc; the entry stored under p.o.e.a.n is kept outermost.
    @Override // p.q.a.p_2
    public Object e(Object accValue, Object elementValue) {
        p.o.f acc = (p.o.f) accValue;
        p.o.f.a element = (p.o.f.a) elementValue;
        p.q.b.g.e(acc, "acc");
        p.q.b.g.e(element, "element");
        // The element's key is removed first, so re-adding an existing key replaces it instead of
        // duplicating it.
        p.o.f rest = acc.minusKey(element.getKey());
        p.o.g empty = p.o.g.n;
        // Once nothing else remains, the element alone is the whole result and no pair node is
        // needed.
        if (rest == empty) {
            return element;
        }
        int keyField = p.o.e.k_2;
        p.o.e.a key = p.o.e.a.n;
        p.o.e found = rest.get(key);
        if (found == null) {
            return new p.o.c(rest, element);
        }
        // The entry under key n is pulled out so it can be re-attached last, as the outermost
        // node.
        p.o.f minusKey = rest.minusKey(key);
        if (minusKey == empty) {
            return new p.o.c(element, found);
        }
        return new p.o.c(new p.o.c(minusKey, element), found);
    }
}
