/*
 * Builds a new ExecutorBoundComponent on each get call from the current values of an executor
 * provider and a backend provider.
 */
package ads.internal.cache;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements ValueProvider<Object> {
    public final ValueProvider<BackendComponent> backendProvider;
    public final ValueProvider<Executor> executorProvider;

    public ExecutorBoundFactory(ValueProvider<Executor> executorSource, ValueProvider<BackendComponent> backendSource) {
        this.executorProvider = executorSource;
        this.backendProvider = backendSource;
    }

    /**
     * Queries both providers on every call, executor first, and caches nothing.
     */
    public final Object get() {
        return new ExecutorBoundComponent(this.executorProvider.get(), this.backendProvider.get());
    }
}
