// Stand-in for Play services' Continuation (com.google.android.gms.tasks; not served by any registry), the
// argument type of Task.i (continueWithTask).
package b.f.b.b.l;

public interface a<TResult, TContinuationResult> {
    /** then */
    TContinuationResult a(i<TResult> task) throws Exception;
}
