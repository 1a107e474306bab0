/*
 * Stand-in for the COS object storage service, for tests and local runs only: the real service
 * can't be reached from here. It serves the calls that SmartUploadServiceImpl makes through the
 * COS client, with objects kept as files in a folder:
 * PUT /key stores the body (ETag: its MD5), GET /key serves it (404 for an unknown key), and
 * DELETE /key removes it (204 whether or not it was there, as the real service answers).
 * Run: java stubs/CosStub.java <port> <folder>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;

public class CosStub {

    public static void main(String[] args) throws IOException {
        Path folder = Files.createDirectories(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, folder);
            } catch (Exception e) {
                reply(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /**
     * No Authorization header or signature is read here, so any request is served, unlike COS,
     * which rejects unsigned or wrongly signed requests.
     */
    private static void handle(HttpExchange exchange, Path folder) throws Exception {
        String key = exchange.getRequestURI().getPath().substring(1);
        Path file = folder.resolve(URLEncoder.encode(key, StandardCharsets.UTF_8));
        switch (exchange.getRequestMethod()) {
            case "PUT":
                byte[] body = exchange.getRequestBody().readAllBytes();
                Files.write(file, body);
                byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
                exchange.getResponseHeaders().set("ETag", "\"" + String.format("%032x", new BigInteger(1, md5)) + "\"");
                reply(exchange, 200, new byte[0]);
                break;
            case "GET":
                if (Files.isRegularFile(file)) {
                    reply(exchange, 200, Files.readAllBytes(file));
                } else {
                    notFound(exchange);
                }
                break;
            case "DELETE":
                Files.deleteIfExists(file);
                reply(exchange, 204, new byte[0]);
                break;
            // HEAD and POST get 405 here, whereas COS answers HEAD Object with the object's
            // headers.
            default:
                reply(exchange, 405, new byte[0]);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        reply(exchange, 404, "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
