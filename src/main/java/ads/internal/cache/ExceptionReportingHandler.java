/*
 * Wraps an uncaught-exception handler so that each uncaught throwable goes to the reporter first
 * and then to the wrapped handler, if there is one.
 */
package ads.internal.cache;

import ads.common.internal.CommonUtils;
import java.lang.Thread.UncaughtExceptionHandler;

public final class ExceptionReportingHandler implements UncaughtExceptionHandler {
    public final UncaughtExceptionHandler delegate;
    public final ExceptionReporter reporter;

    public ExceptionReportingHandler(ExceptionReporter exceptionReporter, UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = exceptionReporter;
        this.delegate = uncaughtExceptionHandler;
    }

    /**
     * If the reporter itself throws, that failure is logged and swallowed. The finally block still
     * passes the original throwable on to the delegate, unless the delegate is null.
     */
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            this.reporter.report(th);
        } catch (Throwable unused) {
            CommonUtils.logMessage("AdMob exception reporter failed reporting the exception.");
        } finally {
            if (this.delegate != null) {
                this.delegate.uncaughtException(thread, th);
            }
        }
    }
}
