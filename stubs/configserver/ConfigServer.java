// Stand-in for the app's remote config server, which cannot be had here: it answers every POST with
// the JSON config file it is given. Run beside the app (the port is the one in the config_url setting):
//   java stubs/configserver/ConfigServer.java 8765 stubs/configserver/config.json
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                // Read on every request, so an edited config is served without a restart.
                byte[] body = Files.readAllBytes(Paths.get(args[1]));
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.out.println("config server listening on 127.0.0.1:" + port);
    }
}
