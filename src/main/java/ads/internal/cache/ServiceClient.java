/*
 * Its make runs on the schedule executor once the result has completed successfully.
 */
package ads.internal.cache;

/**
 * Makes the built service's value out of a ServiceResult (see CommonUtils.buildService).
 */
public interface ServiceClient {
    Object make(ServiceResult result);
}
