package ads.wrapper;

/**
 * An object handed across the library's boundary in a wrapper.
 */
public interface Wrapper {
}
