package ads.internal.cache;

import ads.common.internal.CommonUtils;
import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements ValueProvider<Object> {
    /**
     * Holds the TaskListener source, not configuration.
     */
    public final ValueProvider<TaskListener> configProvider;
    public final ValueProvider<Executor> executorProvider;

    public TaskRunnerFactory(ValueProvider<TaskListener> listenerSource, ValueProvider<Executor> executorSource) {
        this.configProvider = listenerSource;
        this.executorProvider = executorSource;
    }

    /**
     * Listener and executor are read on every call and bound into a new ListenerBinding.
     */
    public final Object get() {
        TaskListener listener = this.configProvider.get();
        Executor executor = this.executorProvider.get();
        ListenerBinding binding = new ListenerBinding<>(listener, executor);
        // Rejects a null binding, as the @Provides message states.
        CommonUtils.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
        return (ListenerBinding) binding;
    }
}
