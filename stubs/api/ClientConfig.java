// Stands in for Play services' client key: the id an API's clients are registered under.
package api;

public final class ClientConfig {
    public final int id;

    public ClientConfig(int id) {
        this.id = id;
    }
}
