/*
 * Declares an empty generic type over key and value parameters.
 */
package ads.internal.cache;

public final class KeyValueHolder<K, V> {
}
