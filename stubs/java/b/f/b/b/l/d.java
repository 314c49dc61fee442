// Stand-in for Play services' OnCompleteListener (com.google.android.gms.tasks; not served by any registry),
// under the minified name the app calls.
package b.f.b.b.l;

public interface d<TResult> {
    /** onComplete */
    void a(i<TResult> task);
}
