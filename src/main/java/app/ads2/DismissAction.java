/*
 * Kotlin no-argument function that runs the wrapped dismiss callback when one was supplied, then
 * returns Unit.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public final Function0 onDismissed;

    @Override
    public Object invoke() {
        Function0 action = this.onDismissed;
        // A null callback makes invoke a no-op apart from returning Unit.
        if (action != null) {
            action.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    public DismissAction(FacebookInterstitialManager facebookInterstitialManager, Function0 onDismissed) {
        // Arity 0 marks this Lambda as taking no arguments.
        super(0);
        this.onDismissed = onDismissed;
    }
}
