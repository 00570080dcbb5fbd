package ads.internal.cache;

import ads.common.internal.CommonUtils;

public final class ServiceFactory implements ValueProvider<Object> {
    public final ValueProvider<PendingValue<ServiceResult>> listProvider;
    public final ValueProvider<ServiceMonitor> rateProvider;
    public final ValueProvider<ScheduledSource<ScheduledItem>> scheduleProvider;
    public final ValueProvider<ServiceClient> primaryProvider;

    /**
     * Parameters map to fields by type: client to primary, result to list, monitor to rate,
     * schedule to schedule.
     */
    public ServiceFactory(ValueProvider<ServiceClient> clientSource, ValueProvider<PendingValue<ServiceResult>> resultSource, ValueProvider<ServiceMonitor> monitorSource, ValueProvider<ScheduledSource<ScheduledItem>> scheduleSource) {
        this.primaryProvider = clientSource;
        this.listProvider = resultSource;
        this.rateProvider = monitorSource;
        this.scheduleProvider = scheduleSource;
    }

    public final Object get() {
        // Argument order must stay client, result, monitor, schedule for buildService.
        PendingValue value = CommonUtils.buildService(this.primaryProvider.get(), this.listProvider.get(), this.rateProvider.get(), this.scheduleProvider.get());
        // Rejects a null built service, as the @Provides message states.
        CommonUtils.checkNotNull((Object) value, "Cannot return null from a non-@Nullable @Provides method");
        return (PendingValue) value;
    }
}
