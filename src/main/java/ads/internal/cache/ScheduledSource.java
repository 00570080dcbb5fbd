package ads.internal.cache;

import java.util.concurrent.Executor;

/**
 * The executor a built service runs its client on; T is a type parameter only.
 */
public interface ScheduledSource<T> extends Executor {
}
