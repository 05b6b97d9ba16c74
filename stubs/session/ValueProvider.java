// Stands in for the consent SDK's injected Provider: hands out a value on get().
package session;

public interface ValueProvider {
    Object get();
}
