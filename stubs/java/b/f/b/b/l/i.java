// Stand-in for Play services' Task (com.google.android.gms.tasks.Task; not served by any registry), under the
// minified name the app calls. Every task here is complete when it is made: continuations run at once on the
// calling thread, and completion listeners are posted to the main looper.
package b.f.b.b.l;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i<TResult> {
    private final TResult result;
    private final Exception exception;

    /** A completed task: successful with {@code result} when {@code exception} is null, failed otherwise. */
    public i(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** isSuccessful */
    public boolean o() {
        return exception == null;
    }

    /** continueWithTask(executor, continuation); the task is complete, so the continuation runs now. */
    public <R> i<R> i(Executor executor, a<TResult, i<R>> continuation) {
        // The executor goes unused, unlike Play services.
        try {
            return continuation.a(this);
        } catch (Exception e) {
            return new i<>(null, e);
        }
    }

    /** onSuccessTask(continuation) */
    public <R> i<R> p(h<TResult, R> continuation) {
        if (exception != null) {
            return new i<>(null, exception);
        }
        try {
            return continuation.a(result);
        } catch (Exception e) {
            return new i<>(null, e);
        }
    }

    /** onSuccessTask(executor, continuation); the task is complete, so the continuation runs now. */
    public <R> i<R> q(Executor executor, h<TResult, R> continuation) {
        return p(continuation);
    }

    /** addOnCompleteListener(activity, listener): called on the main looper unless the activity is gone by then. */
    public i<TResult> b(Activity activity, d<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Play services drops the listener at onStop; here only destruction does.
            if (!activity.isDestroyed()) {
                listener.a(this);
            }
        });
        return this;
    }
}
