/*
 * Hears each answer just before the built service completes with it.
 */
package ads.internal.cache;

/**
 * Told of each answer a ServiceClient gives (see CommonUtils.buildService).
 */
public interface ServiceMonitor {
    void onAnswer(Object answer);
}
