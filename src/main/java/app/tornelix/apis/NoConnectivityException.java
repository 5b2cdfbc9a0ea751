package app.tornelix.apis;

import java.io.IOException;

/**
 * Thrown by ApiClient's interceptor when the device has no connected network.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No network connection");
    }
}
