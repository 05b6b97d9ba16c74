// Stands in for the consent SDK's consent debug options.
package session;

public final class SessionOptions {
}
