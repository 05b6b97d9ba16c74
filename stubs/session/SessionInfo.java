// Stands in for the consent SDK's consent information.
package session;

public final class SessionInfo {
}
