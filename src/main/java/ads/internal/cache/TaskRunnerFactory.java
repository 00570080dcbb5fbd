/*
 * Pairs a listener with an executor in a new ListenerBinding on each get call, taking both from
 * their providers.
 */
package ads.internal.cache;

import ads.common.internal.CommonUtils;
import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements ValueProvider<Object> {
    public final ValueProvider<TaskListener> listenerProvider;
    public final ValueProvider<Executor> executorProvider;

    public TaskRunnerFactory(ValueProvider<TaskListener> listenerSource, ValueProvider<Executor> executorSource) {
        this.listenerProvider = listenerSource;
        this.executorProvider = executorSource;
    }

    public final Object get() {
        // The listener provider is queried before the executor provider.
        ListenerBinding binding = new ListenerBinding<>(this.listenerProvider.get(), this.executorProvider.get());
        // A freshly constructed object is never null, so this check always passes.
        CommonUtils.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
        return binding;
    }
}
