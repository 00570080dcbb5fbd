/*
 * Produces a service value by passing a client, a pending result, a monitor and a scheduled source
 * to CommonUtils.buildService. Each of the four is taken fresh from its provider on every get
 * call. The built value is checked for null before it is returned, because the method is treated
 * as a non-nullable provider.
 */
package ads.internal.cache;

import ads.common.internal.CommonUtils;

public final class ServiceFactory implements ValueProvider<Object> {
    public final ValueProvider<PendingValue<ServiceResult>> resultProvider;
    public final ValueProvider<ServiceMonitor> monitorProvider;
    public final ValueProvider<ScheduledSource<ScheduledItem>> scheduleProvider;
    public final ValueProvider<ServiceClient> clientProvider;

    public ServiceFactory(ValueProvider<ServiceClient> clientSource, ValueProvider<PendingValue<ServiceResult>> resultSource, ValueProvider<ServiceMonitor> monitorSource, ValueProvider<ScheduledSource<ScheduledItem>> scheduleSource) {
        this.clientProvider = clientSource;
        this.resultProvider = resultSource;
        this.monitorProvider = monitorSource;
        this.scheduleProvider = scheduleSource;
    }

    public final Object get() {
        // The providers are queried in argument order: client, result, monitor, then schedule.
        PendingValue value = CommonUtils.buildService(this.clientProvider.get(), this.resultProvider.get(), this.monitorProvider.get(), this.scheduleProvider.get());
        // A null from buildService fails here with the given message instead of being returned.
        CommonUtils.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
