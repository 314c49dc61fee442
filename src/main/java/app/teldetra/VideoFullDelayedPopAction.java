/*
 * When invoked, schedules a back-stack pop for the full-screen video fragment one second later.
 * The handler is bound to the main looper, so the pop runs on the main thread whichever thread
 * calls. Unit is returned before the pop runs.
 */
package app.teldetra;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFullDelayedPopAction extends Lambda implements Function0 {
    public final VideoFullFragment owner;

    @Override
    public Object invoke() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable action = new VideoFullPopBackStackTask(this);
        handler.postDelayed(action, 1000L);
        return kotlin.Unit.INSTANCE;
    }

    public VideoFullDelayedPopAction(VideoFullFragment owner) {
        super(0);
        this.owner = owner;
    }
}
