// Stands in for Play services' sign-in coordinator: reports a sign-in outcome to its callbacks.
package connection;

import status.ConnectionStatus;

public final class SignInHandler {
    public final Callbacks callbacks;

    public SignInHandler(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void onResult(ConnectionStatus status);
    }
}
