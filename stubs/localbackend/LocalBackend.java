/*
 * Stand-in for the app's own back end (the BFF services under the configured bffDomain), which
 * can't be had here. It answers the GET requests that the start path makes (the meta service
 * "meta-mobile/", the flight status service "flightstatus-mobile/" and the home screen's booking
 * panel airports under "flightbooking-mobile/") from the data files beside
 * it: the request path /<service>/<version>/<resource>[/<locale>] is the file
 * data/<service>/<version>/<resource>[/<locale>].json; a locale without its own file falls back to
 * the default locale's file. A GET with an "origin" query parameter (the destinations of an airport)
 * takes data/<service>/<version>/<resource>/<origin>.json. Each answer carries an ETag (hash of the body); a request whose
 * If-None-Match names it gets 304 without a body. The value "{{now}}" in a file stands for the
 * server's current time in epoch milliseconds (such answers carry no ETag). A POST (the flight search
 * service "tsp-mobile/") is answered by the request's route: /<service>/<version>/<resource>/<locale>
 * is the file data/<service>/<version>/<resource>/<origin>-<destination>.json, from the first
 * "origin" and "destination" values of the JSON body, and "{{date}}" in it stands for the body's first
 * "departureDate" (or "date"). A POST whose body names a booking ("pnr" and "familyName", the booking
 * service "olss-mobile/") takes data/<service>/<version>/<resource>/<PNR>_<FAMILYNAME>.json; another
 * booking gets 404 with the service's error, <resource>/not-found.json. Anything else: 404 / 405.
 * Started by the launcher on the port that src/main/assets/prod/local.json names (one run at a time).
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.Executors;

public final class LocalBackend {
    public static final String DEFAULT_LOCALE = "en_HK";
    private static final String NOW = "\"{{now}}\"";
    private static final java.util.regex.Pattern ORIGIN = java.util.regex.Pattern.compile("(?:^|&)origin=([A-Z]{3})(?:&|$)");

    private final File dataDir;
    private HttpServer server;

    public LocalBackend(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Serves on this machine's loopback address at the given port. */
    public LocalBackend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The data file for a request path, falling back to the default locale; null when none. */
    File resolve(String path) {
        String rel = path.replaceAll("^/+|/+$", "");
        if (rel.isEmpty() || rel.contains("..")) {
            return null;
        }
        File file = new File(dataDir, rel + ".json");
        if (file.isFile()) {
            return file;
        }
        int slash = rel.lastIndexOf('/');
        if (slash > 0) {
            File fallback = new File(dataDir, rel.substring(0, slash) + "/" + DEFAULT_LOCALE + ".json");
            if (fallback.isFile()) {
                return fallback;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            System.out.println("local-backend: " + method + " " + exchange.getRequestURI());
            if ("POST".equals(method)) {
                answerPost(exchange, path);
                return;
            }
            if (!"GET".equals(method)) {
                send(exchange, 405, null, null);
                return;
            }
            String query = exchange.getRequestURI().getQuery();
            java.util.regex.Matcher origin = ORIGIN.matcher(query == null ? "" : query);
            File file = origin.find() ? resolve(path.replaceAll("/[^/]+/*$", "/") + origin.group(1)) : resolve(path);
            if (file == null) {
                notFound(exchange, path);
                return;
            }
            String body = read(file);
            String eTag = null;
            if (body.contains(NOW)) {
                body = body.replace(NOW, Long.toString(System.currentTimeMillis()));
            } else {
                eTag = "\"" + sha1(body) + "\"";
                String ifNoneMatch = exchange.getRequestHeaders().getFirst("If-None-Match");
                if (eTag.equals(ifNoneMatch)) {
                    send(exchange, 304, eTag, null);
                    return;
                }
            }
            send(exchange, 200, eTag, body);
        } finally {
            exchange.close();
        }
    }

    /** A POST's answer: the data file of the body's origin-destination, its date filled in from the body. */
    private void answerPost(HttpExchange exchange, String path) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("local-backend: body " + request);
        JsonElement body = JsonParser.parseString(request.isEmpty() ? "{}" : request);
        String origin = first(body, "origin");
        String destination = first(body, "destination");
        String date = first(body, "departureDate");
        if (date == null) {
            date = first(body, "date");
        }
        String rel = path.replaceAll("^/+|/+$", "");
        int slash = rel.lastIndexOf('/');
        String pnr = first(body, "pnr");
        String familyName = first(body, "familyName");
        if (pnr != null && familyName != null && slash > 0 && !rel.contains("..")) {
            answerBooking(exchange, new File(dataDir, rel.substring(0, slash)), pnr, familyName);
            return;
        }
        File file = origin == null || destination == null || slash <= 0 || rel.contains("..") ? null
                : new File(dataDir, rel.substring(0, slash) + "/" + origin + "-" + destination + ".json");
        if (file == null || !file.isFile()) {
            notFound(exchange, path);
            return;
        }
        String answer = read(file);
        send(exchange, 200, null, date == null ? answer : answer.replace("{{date}}", date));
    }

    /** A booking by its reference and family name, or the service's "not found" error. */
    private void answerBooking(HttpExchange exchange, File dir, String pnr, String familyName) throws IOException {
        String name = (pnr + "_" + familyName).toUpperCase(java.util.Locale.ROOT);
        File file = new File(dir, name + ".json");
        boolean found = name.matches("[A-Z0-9_ ]+") && file.isFile();
        File answer = found ? file : new File(dir, "not-found.json");
        send(exchange, found ? 200 : 404, null, answer.isFile() ? read(answer) : null);
    }

    /** The first string value under the given name in a JSON tree (depth first); null when none. */
    private static String first(JsonElement element, String name) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getKey().equals(name) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
                String found = first(e.getValue(), name);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                String found = first(e, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void notFound(HttpExchange exchange, String path) throws IOException {
        send(exchange, 404, null, "{\"error\":\"not found\",\"path\":\"" + path.replace("\"", "") + "\"}");
    }

    private static void send(HttpExchange exchange, int code, String eTag, String body) throws IOException {
        if (eTag != null) {
            exchange.getResponseHeaders().set("ETag", eTag);
        }
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
