// Stands in for the consent SDK's consent store.
package session;

public final class SessionStore {
}
