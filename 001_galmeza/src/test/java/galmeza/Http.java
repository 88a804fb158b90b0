package galmeza;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Starts the program as AppServer does, on a free port, and sends it requests. */
public final class Http {
    private Http() {
    }

    public static String start() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        AppServer.main(new String[]{String.valueOf(port)});
        return "http://127.0.0.1:" + port;
    }

    public static HttpResponse<String> get(String url, String user, String password) throws IOException, InterruptedException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url));
        // A null user sends no Authorization header, so the request is anonymous and the password
        // is ignored.
        if (user != null) {
            String credentials = user + ":" + password;
            request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static HttpResponse<String> asAdmin(String url) throws IOException, InterruptedException {
        // The name AdminModule checks, with its restxAdminPassword value.
        return get(url, "admin", "galmeza");
    }
}
