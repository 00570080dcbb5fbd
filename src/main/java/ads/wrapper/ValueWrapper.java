/*
 * Holds one value, fixed at construction; NativeAdWrapper wraps its adapter in a new one on every
 * call.
 */
package ads.wrapper;

/**
 * A Wrapper holding one value.
 */
public final class ValueWrapper<T> implements Wrapper {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
