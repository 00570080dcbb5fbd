package ads.internal.cache;

import ads.common.internal.CommonUtils;
import java.util.concurrent.Executor;

public final class TaskRunnerFactory implements SourceFactory {
    /**
     * Holds the TaskListener source, not configuration.
     */
    public final ValueSource<TaskListener> configProvider;
    public final ValueSource<Executor> executorProvider;

    public TaskRunnerFactory(ValueSource<TaskListener> listenerSource, ValueSource<Executor> executorSource) {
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
