package ads.internal.cache;

import ads.common.internal.CommonUtils;

public final class ServiceFactory implements SourceFactory {
    public final ValueSource<PendingValue<ServiceResult>> listProvider;
    public final ValueSource<ServiceMonitor> rateProvider;
    public final ValueSource<ScheduledSource<ScheduledItem>> scheduleProvider;
    public final ValueSource<ServiceClient> primaryProvider;

    /**
     * Parameters map to fields by type: client to primary, result to list, monitor to rate,
     * schedule to schedule.
     */
    public ServiceFactory(ValueSource<ServiceClient> clientSource, ValueSource<PendingValue<ServiceResult>> resultSource, ValueSource<ServiceMonitor> monitorSource, ValueSource<ScheduledSource<ScheduledItem>> scheduleSource) {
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
