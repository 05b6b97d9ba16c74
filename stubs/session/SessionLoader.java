// Stands in for the consent SDK's consent form loader.
package session;

public final class SessionLoader {
}
