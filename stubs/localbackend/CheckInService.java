/*
 * Part of the stand-in of the app's back end (see LocalBackend): the online check-in calls of the
 * booking service "olss-mobile/". The booking is the one the request's token (header
 * "booking-token", as the manage-booking stand-in issues it) names, read from
 * data/olss-mobile/v4/bookingDetail. It answers the regulatory check of the passengers picked for
 * a journey (PUT v3/passenger: each picked passenger of each of the journey's segments, without
 * errors) and the acceptance (POST <v>/acceptance: the picked passengers are checked in on the
 * journey's segments, each given a seat in booking order and a boarding pass code), keeping who is
 * checked in for the run; and the boarding passes of the passengers checked in (POST v1/mbp/listByDID,
 * v2/mbp/list: one flight a segment, one pass a passenger, with the seat and bar code). Other calls are left to the data files and the other handlers.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

final class CheckInService {

    private final File bookingDir;
    /** The passenger segments checked in during this run, by "<PNR>/<passengerId>/<segmentId>": their seat. */
    private final java.util.Map<String, String> checkedIn = new java.util.LinkedHashMap<>();

    private CheckInService(File dataDir) {
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
    }

    static void register(LocalBackend backend) {
        backend.route("/olss-mobile/", new CheckInService(backend.dataDir())::answer);
    }

    private synchronized LocalBackend.Answer answer(LocalBackend.Request request) throws IOException {
        // /olss-mobile/<version>/<resource>/<locale>
        String[] parts = request.path.replaceAll("^/+|/+$", "").split("/");
        String resource = parts.length > 2 ? parts[2] : "";
        JsonObject booking = ManageBookingService.bookingOfToken(bookingDir, request);
        if (booking == null) {
            return null;
        }
        String version = parts.length > 1 ? parts[1] : "";
        if ("v3/passenger".equals(version + "/" + resource) && "PUT".equals(request.method)) {
            return regulatoryCheck(booking, request.body);
        }
        if ("acceptance".equals(resource)) {
            return accept(booking, request.body);
        }
        if ("mbp".equals(resource) && parts.length > 3 && parts[3].startsWith("list")) {
            return boardingPasses(booking);
        }
        return null;
    }

    /** The journey's check: every picked passenger on each segment of the journey passes. */
    private static LocalBackend.Answer regulatoryCheck(JsonObject booking, JsonObject body) {
        String journeyId = LocalBackend.first(body, "journeyId");
        JsonArray picked = body.has("passengerIds") ? body.getAsJsonArray("passengerIds") : new JsonArray();
        JsonArray passengerSegments = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            if (!segment.getAsJsonObject().get("journeyId").getAsString().equals(journeyId)) {
                continue;
            }
            for (JsonElement passenger : segment.getAsJsonObject().getAsJsonArray("segmentPassengers")) {
                JsonElement passengerId = passenger.getAsJsonObject().get("passengerId");
                if (!picked.contains(passengerId)) {
                    continue;
                }
                JsonObject result = new JsonObject();
                result.add("passengerId", passengerId);
                result.add("segmentId", segment.getAsJsonObject().get("segmentId"));
                result.add("errors", new JsonArray());
                passengerSegments.add(result);
            }
        }
        JsonObject journey = new JsonObject();
        journey.addProperty("journeyId", journeyId);
        journey.addProperty("interActiveError", false);
        journey.add("passengerSegments", passengerSegments);
        JsonObject answer = new JsonObject();
        answer.add("cprJourney", journey);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** Checks in the picked passengers on the journey's segments: seats in row 41 in booking order. */
    private LocalBackend.Answer accept(JsonObject booking, JsonObject body) {
        String pnr = booking.get("bookingReference").getAsString();
        String journeyId = LocalBackend.first(body, "journeyId");
        JsonArray picked = body.has("passengerIds") ? body.getAsJsonArray("passengerIds") : new JsonArray();
        JsonArray passengerSegments = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonObject flight = segment.getAsJsonObject();
            if (!flight.get("journeyId").getAsString().equals(journeyId)) {
                continue;
            }
            JsonArray passengers = flight.getAsJsonArray("segmentPassengers");
            for (int i = 0; i < passengers.size(); i++) {
                String passengerId = passengers.get(i).getAsJsonObject().get("passengerId").getAsString();
                if (!picked.contains(passengers.get(i).getAsJsonObject().get("passengerId"))) {
                    continue;
                }
                String segmentId = flight.get("segmentId").getAsString();
                String seat = "41" + (char) ('A' + i);
                checkedIn.put(pnr + "/" + passengerId + "/" + segmentId, seat);
                JsonObject result = new JsonObject();
                result.addProperty("passengerId", passengerId);
                result.addProperty("segmentId", segmentId);
                result.addProperty("cprUniqueCustomerId", passengerId);
                result.addProperty("cprProductIdentifierDID", pnr + passengerId + segmentId);
                result.addProperty("checkedIn", true);
                result.addProperty("seatNumber", seat);
                result.addProperty("boardingPassCode", boardingPassCode(flight, passengers.get(i).getAsJsonObject(), pnr, seat));
                result.addProperty("allowMBP", true);
                passengerSegments.add(result);
            }
        }
        JsonObject journey = new JsonObject();
        journey.addProperty("journeyId", journeyId);
        journey.addProperty("allowMBP", true);
        journey.add("passengerSegments", passengerSegments);
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.addProperty("hasAcceptedSectorOfRequest", true);
        answer.add("cprJourney", journey);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The bar-coded boarding pass data of a passenger on a flight: name, booking, route, flight and seat. */
    private static String boardingPassCode(JsonObject flight, JsonObject passenger, String pnr, String seat) {
        JsonObject od = flight.getAsJsonObject("odPair");
        return "M1" + passenger.get("familyName").getAsString() + "/" + passenger.get("givenName").getAsString().replace(" ", "")
                + " E" + pnr + " " + od.getAsJsonObject("origin").get("code").getAsString()
                + od.getAsJsonObject("destination").get("code").getAsString() + " "
                + flight.getAsJsonObject("transportInfo").get("transportCode").getAsString() + " " + seat;
    }

    /** The boarding passes of the booking's checked-in passengers, a flight per segment. */
    private LocalBackend.Answer boardingPasses(JsonObject booking) {
        String pnr = booking.get("bookingReference").getAsString();
        JsonArray flights = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonObject flight = segment.getAsJsonObject();
            String segmentId = flight.get("segmentId").getAsString();
            JsonArray passes = new JsonArray();
            for (JsonElement element : flight.getAsJsonArray("segmentPassengers")) {
                JsonObject passenger = element.getAsJsonObject();
                String passengerId = passenger.get("passengerId").getAsString();
                String seat = checkedIn.get(pnr + "/" + passengerId + "/" + segmentId);
                if (seat == null) {
                    continue;
                }
                JsonObject pass = new JsonObject();
                pass.add("title", passenger.get("title"));
                pass.add("givenName", passenger.get("givenName"));
                pass.add("familyName", passenger.get("familyName"));
                pass.addProperty("seatNum", seat);
                pass.addProperty("uniqueCustomerId", passengerId);
                pass.addProperty("productIdentifierDID", pnr + passengerId + segmentId);
                pass.addProperty("cabinClass", flight.getAsJsonObject("transportInfo").get("displayCabinClass").getAsString());
                pass.addProperty("barCodeString", boardingPassCode(flight, passenger, pnr, seat));
                pass.addProperty("boardingPassCode", boardingPassCode(flight, passenger, pnr, seat));
                passes.add(pass);
            }
            if (passes.size() == 0) {
                continue;
            }
            JsonObject od = flight.getAsJsonObject("odPair");
            JsonObject transport = flight.getAsJsonObject("transportInfo");
            JsonObject model = new JsonObject();
            model.addProperty("rloc", pnr);
            model.add("journeyId", flight.get("journeyId"));
            model.add("bookingToken", booking.get("bookingToken"));
            model.add("originPort", od.getAsJsonObject("origin").get("code"));
            model.add("destPort", od.getAsJsonObject("destination").get("code"));
            model.add("operateCompany", flight.get("operateCompany"));
            model.add("operateFlightNumber", flight.get("operateSegmentNo"));
            model.add("marketingCompany", flight.get("marketCompany"));
            model.add("marketFlightNumber", flight.get("marketSegmentNo"));
            model.add("departureTime", transport.get("flightDateTime"));
            model.add("arrivalTime", transport.get("flightArrivalDateTime"));
            model.add("passengers", passes);
            flights.add(model);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("flights", flights);
        return new LocalBackend.Answer(200, answer.toString());
    }
}
