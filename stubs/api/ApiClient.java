// Stands in for Play services' Api.Client: a connection to one API, dropped with a reason.
package api;

public class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void connect() {
        connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
