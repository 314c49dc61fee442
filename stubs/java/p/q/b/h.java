// Minified name of Kotlin's Lambda base class (kotlin.jvm.internal.Lambda), as the first commit's Java
// lambdas extend it raw. Kotlin's own Lambda can't stand here: it fixes Function's type argument, which
// raw subclasses that also implement a typed p.q.a.* interface would then inherit twice. It keeps the arity.
package p.q.b;

import java.io.Serializable;

public abstract class h implements Serializable {
    private final int arity;

    public h(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
