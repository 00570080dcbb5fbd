/*
 * Its value field can be changed, and each get() reads it again.
 */
package ads.internal.cache;

/**
 * A shared holder that FieldValueFactory reads on each get().
 */
public final class ValueHolder {
    public Object value;
}
