// A stand-in for the company's backend server, which cannot be had for runs and tests. It answers
// every request with a JSON file from a data folder and logs what was sent; it knows no endpoint.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request path /api/login.php is answered with &lt;data&gt;/api/login.php.json (200,
 * application/json), or 404 when that file does not exist. Run by hand with: dataDir port.
 */
public class BackendStandIn {

    /** One logged request. Text parts of a multipart body are in fields too. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> fields;
        public final List<String> partNames;

        Request(String method, String path, Map<String, String> query, Map<String, String> fields, List<String> partNames) {
            this.method = method;
            this.path = path;
            this.query = Collections.unmodifiableMap(query);
            this.fields = Collections.unmodifiableMap(fields);
            this.partNames = Collections.unmodifiableList(partNames);
        }

        @Override
        public String toString() {
            return method + " " + path + " query=" + query + " fields=" + fields + " parts=" + partNames;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private final Path dataDir;
    private final HttpServer server;
    private final List<Request> log = new ArrayList<>();

    private BackendStandIn(File dataDir, int port) throws IOException {
        this.dataDir = dataDir.toPath().toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStandIn start(File dataDir, int port) {
        try {
            BackendStandIn standIn = new BackendStandIn(dataDir, port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> partNames = new ArrayList<>();
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
        } else if (contentType.startsWith("multipart/form-data")) {
            Matcher boundary = BOUNDARY.matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (boundary.find()) {
                readParts(body, boundary.group(1), fields, partNames);
            }
        }
        // Logged once the answer is sent, so a reader of the log knows the request was served.
        try {
            Path file = dataDir.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
            if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] answer = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            synchronized (log) {
                log.add(new Request(exchange.getRequestMethod(), path, decodeForm(exchange.getRequestURI().getRawQuery()), fields, partNames));
            }
        }
    }

    private static Map<String, String> decodeForm(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Splits a multipart body; ISO-8859-1 keeps one char per byte, so text parts decode as UTF-8. */
    private static void readParts(byte[] body, String boundary, Map<String, String> fields, List<String> partNames) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            partNames.add(name.group(1));
            if (!headers.toLowerCase().contains("filename=")) {
                String value = part.substring(headerEnd + 4).replaceFirst("\r\n$", "");
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) {
        BackendStandIn standIn = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(standIn.baseUrl());
    }
}
