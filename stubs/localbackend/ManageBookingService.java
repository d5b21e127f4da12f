/*
 * Part of the stand-in of the app's back end (see LocalBackend): the manage-booking calls of the
 * booking service "olss-mobile/". It keeps the bookings of data/olss-mobile/v4/bookingDetail
 * (<PNR>_<FAMILYNAME>.json) in memory for the run, once the app has retrieved one by its reference
 * and family name, and finds them again by their booking token (header "booking-token"). It answers:
 * the booking detail (by reference and name, or by token), the hub's promotion banners, and the
 * changes a job makes to a booking (a passenger's contact information), which the next booking
 * detail shows; contact information without an email address is refused with the service's error
 * (data/olss-mobile/v1/mmbPassengerDetails/email-missing.json); a cancelled upgrade request
 * (digital-voucher-upgrade/cancel) leaves the passengers its entitlements name, and a cancelled
 * upgrade on request (belneLor/cancel) the segment's passengers. Other bookings and calls are left
 * to the data files and the other handlers.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class ManageBookingService {
    private static final String TOKEN_PREFIX = "local-booking-token-";

    private final File bookingDir;
    /** The bookings retrieved in this run (emptied when a run's stand-in starts), by reference, with what the jobs changed. */
    private static final Map<String, JsonObject> bookings = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    private final File dataDir;

    private ManageBookingService(File dataDir) {
        this.dataDir = dataDir;
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
        bookings.clear();
    }

    static void register(LocalBackend backend) {
        backend.route("/olss-mobile/", new ManageBookingService(backend.dataDir())::answer);
    }

    private synchronized LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        // /olss-mobile/<version>/<resource>[/<sub>]/<locale>
        String[] parts = request.path.replaceAll("^/+|/+$", "").split("/");
        String resource = parts.length > 2 ? parts[2] : "";
        JsonObject booking = booking(request);
        if (booking == null) {
            return null;
        }
        switch (resource) {
            case "bookingDetail":
                return ok(booking);
            case "retrieve-promotion-banner":
                return new LocalBackend.Answer(200, "[]");
            case "mmbPassengerDetails":
                return updatePassenger(booking, request.body);
            case "extraBaggage":
                return extraBaggage(booking);
            case "digital-voucher-upgrade":
                return cancelUpgrade(booking, request.body);
            case "belneLor":
                return cancelUpgradeOnRequest(booking, LocalBackend.first(request.body, "segmentId"));
            default:
                return null;
        }
    }

    /** The booking a request names: by reference and family name (first retrieve), else by its token. */
    private JsonObject booking(LocalBackend.Request request) throws IOException {
        String pnr = LocalBackend.first(request.body, "pnr");
        String familyName = LocalBackend.first(request.body, "familyName");
        if (pnr != null && familyName != null) {
            String key = pnr.toUpperCase();
            File file = new File(bookingDir, key + "_" + familyName.toUpperCase() + ".json");
            if (!bookings.containsKey(key) && file.isFile()) {
                bookings.put(key, JsonParser.parseString(LocalBackend.read(file)).getAsJsonObject());
            }
            JsonObject booking = bookings.get(key);
            return booking != null && file.isFile() ? booking : null;
        }
        String token = request.headers.getFirst("booking-token");
        JsonObject unretrieved = bookingOfToken(bookingDir, request);
        if (unretrieved != null) {
            // A member's booking (MyTripsService) is found by its token without a retrieve first.
            bookings.putIfAbsent(token.substring(TOKEN_PREFIX.length()), unretrieved);
        }
        return token != null && token.startsWith(TOKEN_PREFIX) ? bookings.get(token.substring(TOKEN_PREFIX.length())) : null;
    }

    /** The booking that the request's booking token names, as kept for the run (else as the data files, <PNR>_<FAMILYNAME>.json in [bookingDir], hold it); null when none. */
    static JsonObject bookingOfToken(File bookingDir, LocalBackend.Request request) throws IOException {
        String token = request.headers.getFirst("booking-token");
        if (token == null || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        String pnr = token.substring(TOKEN_PREFIX.length());
        if (bookings.containsKey(pnr)) {
            return bookings.get(pnr);
        }
        File[] files = bookingDir.listFiles((dir, name) -> name.startsWith(pnr + "_") && name.endsWith(".json"));
        return files == null || files.length == 0 ? null : JsonParser.parseString(LocalBackend.read(files[0])).getAsJsonObject();
    }

    /** A passenger's contact information (or frequent-flyer number) changed on every segment. */
    private LocalBackend.Answer updatePassenger(JsonObject booking, JsonObject body) throws IOException {
        String email = body.has("contactInfo") ? LocalBackend.first(body.get("contactInfo"), "address") : null;
        if (body.has("contactInfo") && (email == null || email.trim().isEmpty())) {
            return new LocalBackend.Answer(400, LocalBackend.read(new File(dataDir, "olss-mobile/v1/mmbPassengerDetails/email-missing.json")));
        }
        String passengerId = LocalBackend.first(body, "passengerId");
        for (JsonObject passenger : passengers(booking, passengerId)) {
            if (body.has("contactInfo")) {
                JsonObject contact = body.getAsJsonObject("contactInfo").deepCopy();
                passenger.add("contactInfo", contact);
            }
        }
        if (body.has("contactInfo")) {
            booking.addProperty("hasMandatoryContactInfo", true);
        }
        return ok(booking);
    }

    /** The upgrade requests of the entitlements' passengers on their segments withdrawn. */
    private static LocalBackend.Answer cancelUpgrade(JsonObject booking, JsonObject body) {
        for (JsonElement entitlement : body.getAsJsonArray("entitlements")) {
            String segmentId = LocalBackend.first(entitlement, "segmentId");
            for (JsonObject passenger : passengers(booking, LocalBackend.first(entitlement, "passengerId"))) {
                if (segmentId.equals(passenger.get("segmentId").getAsString())) {
                    passenger.remove("digitalVoucherRequest");
                }
            }
        }
        return new LocalBackend.Answer(200, "{\"success\":true}");
    }

    /** The upgrades on request of the segment's passengers withdrawn. */
    private static LocalBackend.Answer cancelUpgradeOnRequest(JsonObject booking, String segmentId) {
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            if (segment.getAsJsonObject().get("segmentId").getAsString().equals(segmentId)) {
                for (JsonElement passenger : segment.getAsJsonObject().getAsJsonArray("segmentPassengers")) {
                    passenger.getAsJsonObject().remove("upgradeProgressStatus");
                    passenger.getAsJsonObject().remove("belneLorInfo");
                }
            }
        }
        return new LocalBackend.Answer(200, "{\"cancelled\":true}");
    }

    /** The passenger [passengerId] on each segment of [booking]. */
    private static Iterable<JsonObject> passengers(JsonObject booking, String passengerId) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonArray passengers = segment.getAsJsonObject().getAsJsonArray("segmentPassengers");
            for (JsonElement passenger : passengers) {
                if (passenger.getAsJsonObject().get("passengerId").getAsString().equals(passengerId)) {
                    found.add(passenger.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** The extra baggage each passenger of [booking] can buy on each of its journeys (data/olss-mobile/v1/extraBaggage/product.json). */
    private LocalBackend.Answer extraBaggage(JsonObject booking) throws IOException {
        JsonObject product = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/extraBaggage/product.json"))).getAsJsonObject();
        // Passenger id → journey id → the journey's segment ids.
        Map<String, Map<String, JsonArray>> journeys = new LinkedHashMap<>();
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            JsonObject segment = s.getAsJsonObject();
            for (JsonElement p : segment.getAsJsonArray("segmentPassengers")) {
                journeys.computeIfAbsent(p.getAsJsonObject().get("passengerId").getAsString(), k -> new LinkedHashMap<>())
                        .computeIfAbsent(segment.get("journeyId").getAsString(), k -> new JsonArray()).add(segment.get("segmentId"));
            }
        }
        JsonArray passengers = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> e : journeys.entrySet()) {
            JsonArray segments = new JsonArray();
            for (JsonArray ids : e.getValue().values()) {
                JsonObject segment = new JsonObject();
                segment.add("segmentIds", ids);
                segment.add("product", product);
                segments.add(segment);
            }
            JsonObject passenger = new JsonObject();
            passenger.addProperty("passengerId", e.getKey());
            passenger.add("segments", segments);
            passengers.add(passenger);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("passengers", passengers);
        return ok(answer);
    }

    private static LocalBackend.Answer ok(JsonObject json) {
        return new LocalBackend.Answer(200, json.toString());
    }
}
