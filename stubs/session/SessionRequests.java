// Stands in for the consent SDK's consent request maker.
package session;

public final class SessionRequests {
}
