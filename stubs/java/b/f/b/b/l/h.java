// Stand-in for Play services' SuccessContinuation (com.google.android.gms.tasks; not served by any registry), the
// argument type of Task.p and Task.q (onSuccessTask).
package b.f.b.b.l;

public interface h<TResult, TContinuationResult> {
    /** then */
    i<TContinuationResult> a(TResult result) throws Exception;
}
