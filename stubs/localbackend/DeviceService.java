/*
 * Part of the stand-in of the app's back end (see LocalBackend): the booking service's call that the
 * device features (flight token enrolment, self bag drop) make before they start their capture: the
 * mobile boarding passes of the passengers a request names by their product identifier (DID),
 * "olss-mobile/v1/mbp/listByDID". The booking is the one the header "booking-token" names
 * (data/olss-mobile/v4/bookingDetail/<PNR>_*.json); each requested DID of a checked-in passenger of it
 * gets its boarding pass, whose bar code (BCBP) is made from the booking's flight and the passenger's
 * name. Other calls are left to the other handlers and the data files.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

final class DeviceService {

    private final File bookingDir;

    private DeviceService(File dataDir) {
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
    }

    static void register(LocalBackend backend) {
        backend.route("/olss-mobile/v1/mbp/listByDID/", new DeviceService(backend.dataDir())::answer);
    }

    private LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        JsonObject booking = ManageBookingService.bookingOfToken(bookingDir, request);
        if (booking == null) {
            return null;
        }
        JsonArray dids = request.body.getAsJsonArray("productIdentifierDIDs");
        JsonArray flights = new JsonArray();
        for (JsonElement j : booking.getAsJsonArray("cprJourneys")) {
            JsonObject journey = j.getAsJsonObject();
            JsonArray passengers = new JsonArray();
            for (JsonElement s : journey.getAsJsonArray("passengerSegments")) {
                JsonObject segment = s.getAsJsonObject();
                if (dids == null || !dids.contains(segment.get("cprProductIdentifierDID")) || !segment.get("checkedIn").getAsBoolean()) {
                    continue;
                }
                JsonObject passenger = new JsonObject();
                passenger.add("productIdentifierDID", segment.get("cprProductIdentifierDID"));
                passenger.addProperty("barCodeString", bcbp(booking, segment));
                passengers.add(passenger);
            }
            if (passengers.size() > 0) {
                JsonObject flight = new JsonObject();
                flight.add("passengers", passengers);
                flights.add(flight);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("flights", flights);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The boarding pass's bar code (IATA BCBP, one leg) of a passenger's segment. */
    private static String bcbp(JsonObject booking, JsonObject passengerSegment) {
        for (JsonElement s : booking.getAsJsonArray("segments")) {
            JsonObject segment = s.getAsJsonObject();
            if (!segment.get("segmentId").equals(passengerSegment.get("segmentId"))) {
                continue;
            }
            for (JsonElement p : segment.getAsJsonArray("segmentPassengers")) {
                JsonObject pax = p.getAsJsonObject();
                if (pax.get("passengerId").equals(passengerSegment.get("passengerId"))) {
                    JsonObject od = segment.getAsJsonObject("odPair");
                    String name = pax.get("familyName").getAsString() + "/" + pax.get("givenName").getAsString().replace(" ", "");
                    return String.format("M1%-20sE%-7s%s%s%-3s%-5s%03d%s%-4s%05d", name, booking.get("bookingReference").getAsString(),
                            od.getAsJsonObject("origin").get("code").getAsString(), od.getAsJsonObject("destination").get("code").getAsString(),
                            segment.get("operateCompany").getAsString(), segment.get("operateSegmentNo").getAsString(),
                            java.time.LocalDate.parse(segment.getAsJsonObject("transportInfo").get("flightDate").getAsString()).getDayOfYear(),
                            segment.getAsJsonObject("transportInfo").get("cabinClass").getAsString(), "", Integer.parseInt(pax.get("passengerId").getAsString()));
                }
            }
        }
        return "";
    }
}
