// Stands in for the consent SDK's DoubleCheck: asks its provider once and keeps the value.
package session;

public final class LazyValue implements ValueProvider {
    private final ValueProvider provider;
    private boolean done;
    private Object value;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = provider.get();
            done = true;
        }
        return value;
    }
}
