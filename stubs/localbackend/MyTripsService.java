/*
 * Part of the stand-in of the app's back end (see LocalBackend): a member's trips under the booking
 * service "olss-mobile/". data/olss-mobile/v1/bookingSummary/members.json names each member's
 * bookings (<PNR>_<FAMILYNAME>, files of data/olss-mobile/v4/bookingDetail); the member is the one
 * of the bearer token. It answers the booking summary (those bookings, with the current time's
 * update stamp and expiry) and adds a booking to the member's list for the run (addBooking, by the
 * request's reference and family name; another booking gets the service's not-found error; a
 * member without a list gets one); mmb-mobile's addBooking, which the welcome page sends after a sign-up from a
 * retrieved booking, is the same call.
 * Other calls are left to the other handlers and the data files.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;

final class MyTripsService {
    private final File bookingDir;
    /** Each member's bookings, with those added in this run. */
    private final JsonObject members;

    private MyTripsService(File dataDir) throws IOException {
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
        members = JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/bookingSummary/members.json"))).getAsJsonObject();
    }

    static void register(LocalBackend backend) {
        try {
            MyTripsService service = new MyTripsService(backend.dataDir());
            backend.route("/olss-mobile/v1/bookingSummary/", service::summary);
            backend.route("/olss-mobile/v1/addBooking/", service::add);
            backend.route("/mmb-mobile/v2/addBooking/", service::add);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bookings of the token's member, each as its booking detail. */
    private synchronized LocalBackend.Answer summary(LocalBackend.Request request) throws IOException {
        JsonArray names = bookings(request);
        if (names == null) {
            return null;
        }
        JsonArray bookings = new JsonArray();
        for (JsonElement name : names) {
            bookings.add(JsonParser.parseString(LocalBackend.read(new File(bookingDir, name.getAsString() + ".json"))));
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject timestamp = new JsonObject();
        timestamp.addProperty("lastUpdateTimestamp", now);
        timestamp.addProperty("expiryTime", now + 600);
        JsonObject summary = new JsonObject();
        summary.addProperty("bookingToken", "local-summary-token");
        summary.add("bookings", bookings);
        summary.add("timestamp", timestamp);
        return new LocalBackend.Answer(200, summary.toString());
    }

    /** Adds the booking of the request's reference and family name to the member's list. */
    private synchronized LocalBackend.Answer add(LocalBackend.Request request) throws IOException {
        String member = MemberService.tokenMember(request.headers.getFirst("Authorization"));
        if (member != null && !members.has(member)) {
            members.add(member, new JsonArray());
        }
        JsonArray names = bookings(request);
        String rloc = LocalBackend.first(request.body, "rloc");
        String familyName = LocalBackend.first(request.body, "familyName");
        if (names == null || rloc == null || familyName == null) {
            return null;
        }
        String name = rloc.toUpperCase() + "_" + familyName.toUpperCase();
        if (!new File(bookingDir, name + ".json").isFile()) {
            return new LocalBackend.Answer(404, LocalBackend.read(new File(bookingDir, "not-found.json")));
        }
        if (!names.contains(new com.google.gson.JsonPrimitive(name))) {
            names.add(name);
        }
        JsonObject added = new JsonObject();
        added.addProperty("rloc", rloc.toUpperCase());
        added.addProperty("addType", "PNR");
        added.addProperty("bookingToken", "local-booking-token-" + rloc.toUpperCase());
        return new LocalBackend.Answer(200, added.toString());
    }

    /** The booking list of the bearer token's member; null when the member has none. */
    private JsonArray bookings(LocalBackend.Request request) {
        String member = MemberService.tokenMember(request.headers.getFirst("Authorization"));
        return member != null && members.has(member) ? members.getAsJsonArray(member) : null;
    }
}
