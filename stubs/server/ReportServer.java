// Replacement for the report server.
package server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import com.sun.net.httpserver.HttpServer;

public class ReportServer {

    public static HttpServer start(int port) throws IOException {
        Set<String> addresses = new HashSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/post.php", exchange -> {
            String ip = new String(exchange.getRequestBody().readAllBytes()).replaceFirst("^ip=", "");
            addresses.add(ip);
            byte[] answer = ("reported " + ip + "; addresses held: " + addresses.size()).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
