/*
 * Single-method interface that supplies a value of type T on demand.
 */
package ads.internal.cache;

public interface ValueProvider<T> {
    T get();
}
