// Stands in for Play services' GoogleApiManager client connection: one API client, connected when resumed.
package connection;

import api.ApiClient;

public final class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void resume() {
        client.connect();
    }
}
