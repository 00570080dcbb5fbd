package ads.internal.cache;

/**
 * Handed in by the library's caller; the library calls none of its members.
 */
public interface ServiceResult {
}
