package app.ads2;

/**
 * Zero-argument action wrapping an optional dismiss handler; a null handler makes it a no-op that
 * still returns the unit value.
 */
public final class DismissAction extends p.q.b.h implements p.q.a.a {
    public final p.q.a.a onDismissed;

    @Override
    public Object a() {
        p.q.a.a action = this.onDismissed;
        if (action != null) {
            action.a();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The manager argument is accepted but not kept.
     */
    public DismissAction(FacebookInterstitialManager facebookInterstitialManager, p.q.a.a onDismissed) {
        super(0);
        this.onDismissed = onDismissed;
    }
}
