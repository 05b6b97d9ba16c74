// Stands in for a one-slot holder: the font callback of a typeface request, or a client connection.
package holders;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
