// Stands in for the client library's registry: its event logger and client info.
package app.battery;

import java.util.UUID;

import logging.EventLogger;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();
    public final EventLogger eventLogger = new EventLogger();
    public final ClientInfo clientInfo = new ClientInfo();

    public static final class ClientInfo {
        public final String id = UUID.randomUUID().toString();
    }
}
