package ads.internal.cache;

/**
 * What NativeAdWrapper extends.
 */
public abstract class NativeAdBase {
}
