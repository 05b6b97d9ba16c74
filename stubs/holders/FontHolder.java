// Stands in for an obfuscated one-slot holder: the font callback of a typeface request, or a client connection.
package holders;

public final class FontHolder {
    public Object value;

    public FontHolder(Object value) {
        this.value = value;
    }
}
