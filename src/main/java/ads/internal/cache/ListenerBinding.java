/*
 * Pairs a listener with its executor; TaskRunnerFactory builds a new one on every get(), reading
 * both of its sources again each time.
 */
package ads.internal.cache;

import java.util.concurrent.Executor;

/**
 * A listener bound to the executor it is called on.
 */
public final class ListenerBinding<L> {
    public final L listener;
    public final Executor executor;

    public ListenerBinding(L listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
