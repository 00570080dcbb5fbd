/*
 * Called once per uncaught throwable, before the handler passes it on.
 */
package ads.internal.cache;

/**
 * Reports an uncaught exception for ExceptionReportingHandler.
 */
public interface ExceptionReporter {
    void report(Throwable th);
}
