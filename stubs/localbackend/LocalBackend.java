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
 * server's current time in epoch milliseconds (such answers carry no ETag); "{{host}}" in any answer
 * stands for this server's address as the request reached it. A POST (the flight search
 * service "tsp-mobile/") is answered by the request's route: /<service>/<version>/<resource>/<locale>
 * is the file data/<service>/<version>/<resource>/<origin>-<destination>.json, from the first
 * "origin" and "destination" values of the JSON body, and "{{date}}" in it stands for the body's first
 * "departureDate" (or "date"). A POST whose body names a booking ("pnr" and "familyName", the booking
 * service "olss-mobile/") takes data/<service>/<version>/<resource>/<PNR>_<FAMILYNAME>.json; another
 * booking gets 404 with the service's error, <resource>/not-found.json. Anything else: 404 / 405.
 * Before the data files, the services' handlers registered with {@link #route} answer the requests
 * under their path; they keep what a job changes for the run and compute answers from the request.
 * A request body sent as JWE (the app's JweEncryptionInterceptor, for the public key of local.json)
 * is decrypted with the private key in data/keys/jwe-private.txt, and the answer is sent back as JWE
 * with the content key that the request carried (the protocol's own encoding).
 * The payment service is a billing service: it refuses payments unless a test sets {@link #payment}.
 * Started by the launcher on the port that src/main/assets/prod/local.json names (one run at a time).
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.AESEncrypter;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class LocalBackend {
    public static final String DEFAULT_LOCALE = "en_HK";
    private static final String NOW = "\"{{now}}\"";
    private static final java.util.regex.Pattern ORIGIN = java.util.regex.Pattern.compile("(?:^|&)origin=([A-Z]{3})(?:&|$)");

    /** What the payment service answers an authorisation: refused (unpaid) unless a test's own call sets it. */
    public enum Payment { REFUSED, AUTHORISED, CHALLENGE }

    public static volatile Payment payment = Payment.REFUSED;

    /** A request as a service's handler sees it: its body decrypted when it came as JWE (empty object when none). */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final JsonObject body;
        public final com.sun.net.httpserver.Headers headers;

        Request(String method, String path, String query, JsonObject body, com.sun.net.httpserver.Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
            this.headers = headers;
        }
    }

    /** A service's answer: its status and JSON body. */
    public static final class Answer {
        final int code;
        final String body;

        public Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    /** Answers the requests under its path, or null to leave one to the data files. */
    public interface Handler {
        Answer answer(Request request) throws IOException;
    }

    private final File dataDir;
    private final List<Map.Entry<String, Handler>> routes = new ArrayList<>();
    private HttpServer server;
    /** The private half of local.json's inboundRsaPublicKey, read once. */
    private volatile PrivateKey privateKey;

    public LocalBackend(File dataDir) {
        this.dataDir = dataDir;
        payment = Payment.REFUSED;
        PaymentService.register(this);
        ManageBookingService.register(this);
        MyTripsService.register(this);
        MemberService.register(this);
        ProfileService.register(this);
        BookingService.register(this);
        DeviceService.register(this);
        CheckInService.register(this);
        FlightStatusService.register(this);
        MessageService.register(this);
        ContentService.register(this);
        IfeCatalogService.register(this);
        MealService.register(this);
    }

    /** The folder of the data files. */
    public File dataDir() {
        return dataDir;
    }

    /** Lets [handler] answer the requests whose path starts with [prefix] (e.g. "/mobile-lrp/"), before the data files. */
    public LocalBackend route(String prefix, Handler handler) {
        routes.add(Map.entry(prefix, handler));
        return this;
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
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw);
            String aesKey = null;
            if (parsed.isJsonObject() && parsed.getAsJsonObject().size() == 1 && parsed.getAsJsonObject().has("jwe")) {
                parsed = JsonParser.parseString(decrypt(parsed.getAsJsonObject().get("jwe").getAsString()));
                JsonObject plain = parsed.getAsJsonObject();
                aesKey = plain.has("aesKey") ? plain.remove("aesKey").getAsString() : null;
                plain.remove("headerNames");
                plain.remove("checksum");
            }
            if (!raw.isBlank()) {
                System.out.println("local-backend: body " + parsed);
            }
            Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                    parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject(), exchange.getRequestHeaders());
            for (Map.Entry<String, Handler> route : routes) {
                Answer answer = path.startsWith(route.getKey()) ? route.getValue().answer(request) : null;
                if (answer != null) {
                    String filled = answer.body == null ? null : withHost(answer.body, exchange);
                    send(exchange, answer.code, null, aesKey == null || filled == null || answer.code >= 300 ? filled : encrypt(filled, aesKey));
                    return;
                }
            }
            if ("POST".equals(method) || "PUT".equals(method)) {
                answerPost(exchange, path, parsed, aesKey);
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
            String body = withHost(read(file), exchange);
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

    /** [body] with "{{host}}" as this server's address, as the request reached it (its Host header). */
    private static String withHost(String body, HttpExchange exchange) {
        return body.replace("{{host}}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
    }

    /** A POST's answer: the data file of the body's origin-destination, its date filled in from the body. */
    private void answerPost(HttpExchange exchange, String path, JsonElement body, String aesKey) throws IOException {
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
        answer = date == null ? answer : answer.replace("{{date}}", date);
        send(exchange, 200, null, aesKey == null ? answer : encrypt(answer, aesKey));
    }

    /** The payload of a JWE that the app encrypted for the stand-in's public key (RSA-OAEP-256). */
    private String decrypt(String jwe) throws IOException {
        try {
            if (privateKey == null) {
                byte[] der = Base64.getMimeDecoder().decode(read(new File(dataDir, "keys/jwe-private.txt")).trim());
                privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            }
            JWEObject object = JWEObject.parse(jwe);
            object.decrypt(new RSADecrypter(privateKey));
            return object.getPayload().toString();
        } catch (java.security.GeneralSecurityException | java.text.ParseException | com.nimbusds.jose.JOSEException e) {
            throw new IOException("JWE request not readable", e);
        }
    }

    /** An answer as the app's JWE envelope, {"jwe": ...}, encrypted with the request's AES key (A256KW, A256GCM). */
    static String encrypt(String body, String aesKey) throws IOException {
        try {
            JWEObject object = new JWEObject(new JWEHeader(JWEAlgorithm.A256KW, EncryptionMethod.A256GCM), new Payload(body));
            object.encrypt(new AESEncrypter(Base64.getDecoder().decode(aesKey)));
            JsonObject envelope = new JsonObject();
            envelope.addProperty("jwe", object.serialize());
            return envelope.toString();
        } catch (com.nimbusds.jose.JOSEException e) {
            throw new IOException("JWE answer not made", e);
        }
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
    public static String first(JsonElement element, String name) {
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

    public static String read(File file) throws IOException {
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
