/*
 * Exposes the holder's value field through the provider interface and reads it again on each get
 * call.
 */
package ads.internal.cache;

public final class FieldValueFactory implements ValueProvider<Object> {
    public final ValueHolder holder;

    public FieldValueFactory(ValueHolder holder) {
        this.holder = holder;
    }

    public final Object get() {
        return this.holder.value;
    }
}
