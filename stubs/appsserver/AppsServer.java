// Replacement for the server behind url_apps_json (the other apps list): serves the files of one
// folder over HTTP on this machine, apps.json among them.
package appsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AppsServer {
  private AppsServer() {
  }

  /** Serves GET /name as the file name of the folder, 404 when there is none. */
  public static HttpServer start(int port, Path folder) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
      if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type",
            file.toString().endsWith(".json") ? "application/json" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
      exchange.close();
    });
    server.start();
    return server;
  }

  /** Arguments: the port, then the folder (stubs/apps by default). */
  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/apps").toAbsolutePath());
  }
}
