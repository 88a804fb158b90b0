package galmeza;

import java.io.IOException;

import restx.RestxServer;

public class AppServer {
    public static void main(String[] args) throws IOException {
        System.out.println(RestxServer.start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
