package ads.internal.cache;

/**
 * Marks a class whose name and members are kept as they are.
 */
public @interface Retained {
}
