package app.tls;

import java.net.URL;

/** Stands in for OkHttp's Address: the server's URL. */
public final class ServerAddress {
    public final URL url;

    public ServerAddress(URL url) {
        this.url = url;
    }
}
