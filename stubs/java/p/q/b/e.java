// Minified name of Kotlin's DefaultConstructorMarker: only a parameter type, always passed as null.
package p.q.b;

public final class e {
    private e() {
    }
}
