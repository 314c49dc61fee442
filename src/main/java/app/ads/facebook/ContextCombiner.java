/*
 * Merge step for coroutine contexts, shaped as a two-argument fold function. It adds one element
 * to an accumulated context, replaces any entry with the same key, and rebuilds the chain.
 */
package app.ads.facebook;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextCombiner extends Lambda implements Function2 {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    public ContextCombiner() {
        super(2);
    }

    // Folds element into acc; the entry stored under ContinuationInterceptor.Key is kept outermost.
    @Override
    public Object invoke(Object accValue, Object elementValue) {
        CoroutineContext acc = (CoroutineContext) accValue;
        CoroutineContext.Element element = (CoroutineContext.Element) elementValue;
        p.q.b.g.e(acc, "acc");
        p.q.b.g.e(element, "element");
        // Removing the element's key first means a same-key entry in acc is replaced rather than
        // duplicated.
        CoroutineContext rest = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // If nothing else is left, for example when folding into an empty context, the element
        // alone is the result.
        if (rest == empty) {
            return element;
        }
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
        ContinuationInterceptor found = rest.get(key);
        if (found == null) {
            return new CombinedContext(rest, element);
        }
        CoroutineContext minusKey = rest.minusKey(key);
        if (minusKey == empty) {
            return new CombinedContext(element, found);
        }
        return new CombinedContext(new CombinedContext(minusKey, element), found);
    }
}
