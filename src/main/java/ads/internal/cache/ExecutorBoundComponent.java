/*
 * Pairs an executor with a backend component; ExecutorBoundFactory builds a new one on every
 * get(), reading both of its sources again each time.
 */
package ads.internal.cache;

import java.util.concurrent.Executor;

/**
 * A backend component bound to the executor it runs on.
 */
public final class ExecutorBoundComponent {
    public final Executor executor;
    public final BackendComponent backend;

    public ExecutorBoundComponent(Executor executor, BackendComponent backend) {
        this.executor = executor;
        this.backend = backend;
    }
}
