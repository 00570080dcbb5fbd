/*
 * The adapter that a native ad wrapper releases and asks for its info.
 */
package ads.internal.cache;

/**
 * The adapter behind a NativeAdWrapper.
 */
public interface AdAdapter {
    void release();

    AdapterInfo getInfo();
}
