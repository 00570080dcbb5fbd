package ads.internal.cache;

import java.util.concurrent.CompletableFuture;

/**
 * A value that completes later.
 */
public class PendingValue<T> extends CompletableFuture<T> {
}
