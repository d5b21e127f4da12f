/*
 * Part of the stand-in of the app's back end (see LocalBackend): the online check-in calls of the
 * booking service "olss-mobile/". The booking is the one the request's token (header
 * "booking-token", as the manage-booking stand-in issues it) names, read from
 * data/olss-mobile/v4/bookingDetail. It answers the regulatory check of the passengers picked for
 * a journey (PUT v3/passenger: each picked passenger of each of the journey's segments, without
 * errors), the travel documents typed in for a passenger (PUT v2/passengerDetails, kept on the
 * booking's passenger) and the acceptance (POST <v>/acceptance: the picked passengers are checked in on the
 * journey's segments, each in the seat chosen for it or given one in booking order, and a boarding pass code), marking them
 * checked in in the booking that the manage-booking stand-in keeps for the run; and the boarding
 * passes of the booking's checked-in passengers (POST v2/mbp/list; the device features' v1/mbp/listByDID
 * through DeviceService: one builder, one flight a segment, one pass a passenger, with the seat and
 * bar code); and the cabin preferences offered on a journey (POST v1/retrieveCabinClassPreference:
 * those listed in data/olss-mobile/v1/retrieveCabinClassPreference/cabins.json for the cabin
 * booked on the journey's first segment); the lounges of an airport (POST v1/lounge-info, from
 * data/olss-mobile/v1/lounge-info/<airport>.json) and the lounge access of the booking's
 * checked-in passengers (POST v1/lounge-eligibility: a passenger whose member tier is listed in
 * data/olss-mobile/v1/lounge-eligibility/tiers.json gets that tier's lounge on each checked-in
 * segment); the contact details typed in for a passenger (PUT v2/passengerDetails, "contactInfo":
 * kept on the booking's passenger on each segment) and the cancellation of the check-in of the
 * picked passengers on a journey (POST v1/cancelCheckIn: their seats and boarding passes dropped,
 * open to check-in again); boarding passes sent by email or SMS (POST v1/mbp/email, mbp/sms: each
 * passenger named must hold one) and the boarding guide of the booking (POST v1/boarding-guide);
 * and the one-click check-in's passenger details (PUT v2/passenger: the picked passengers on each
 * segment of the journey, as the booking keeps them); a staff booking's standby and upgrade lists
 * (acceptance marks its passengers accepted "CAC" or standing by "CST"; POST
 * onload-regrade/entry-signals and onload-regrade/tracking give their places on the flight's lists);
 * the personal-information consent of a booking
 * to or from the Chinese mainland (POST v1/pipl-consent, the booking's reference as "rloc": the
 * booking's showConsentType becomes NONE for the run) and the local consent of a booking to or from
 * Korea (GET v1/record-consent, consentBoxCheck: given, the booking's requireLocalConsentPage is
 * cleared for the run).
 * Other calls are left to the data files and the other handlers.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

final class CheckInService {

    private final File bookingDir;
    private final File validityFile;
    private final File cabinsFile;
    private final File dataDir;

    private CheckInService(File dataDir) {
        bookingDir = new File(dataDir, "olss-mobile/v4/bookingDetail");
        validityFile = new File(dataDir, "olss-mobile/v2/passengerDetails/document-validity.json");
        cabinsFile = new File(dataDir, "olss-mobile/v1/retrieveCabinClassPreference/cabins.json");
        this.dataDir = dataDir;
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
        if ("v2/passenger".equals(version + "/" + resource) && "PUT".equals(request.method)) {
            return passengers(booking, request.body);
        }
        if ("passengerDetails".equals(resource) && "PUT".equals(request.method) && "travelDocument".equals(LocalBackend.first(request.body, "updateType"))) {
            return travelDocuments(booking, request.body);
        }
        if ("passengerDetails".equals(resource) && "PUT".equals(request.method) && "contactInfo".equals(LocalBackend.first(request.body, "updateType"))) {
            return contactDetails(booking, request.body);
        }
        if ("cancelCheckIn".equals(resource)) {
            return cancelCheckIn(booking, request.body);
        }
        if ("acceptance".equals(resource)) {
            return accept(booking, request.body);
        }
        if ("retrieveCabinClassPreference".equals(resource)) {
            return cabinPreferences(booking, LocalBackend.first(request.body, "journeyId"));
        }
        if ("lounge-info".equals(resource)) {
            File lounges = new File(dataDir, "olss-mobile/v1/lounge-info/" + LocalBackend.first(request.body, "airportCode") + ".json");
            JsonObject answer = lounges.isFile() ? com.google.gson.JsonParser.parseString(LocalBackend.read(lounges)).getAsJsonObject() : new JsonObject();
            answer.add("bookingToken", booking.get("bookingToken"));
            return new LocalBackend.Answer(200, answer.toString());
        }
        if ("boarding-guide".equals(resource)) {
            return boardingGuide(booking);
        }
        if ("record-consent".equals(resource)) {
            return recordConsent(booking, request.query != null && request.query.matches("(?:^|.*&)consentBoxCheck=true(?:&.*|$)"));
        }
        if ("pipl-consent".equals(resource)) {
            return piplConsent(booking, LocalBackend.first(request.body, "rloc"));
        }
        if ("lounge-eligibility".equals(resource)) {
            return loungeEligibility(booking);
        }
        if ("onload-regrade".equals(resource) && parts.length > 3 && parts[3].equals("entry-signals")) {
            return onloadRegrade(booking, request.body, false);
        }
        if ("onload-regrade".equals(resource) && parts.length > 3 && parts[3].equals("tracking")) {
            return onloadRegrade(booking, request.body, true);
        }
        if ("mbp".equals(resource) && parts.length > 3 && (parts[3].equals("email") || parts[3].equals("sms"))) {
            return sendBoardingPasses(booking, request.body, parts[3].equals("email") ? "emailAddresses" : "phoneNumbers");
        }
        if ("mbp".equals(resource) && parts.length > 3 && parts[3].startsWith("list")) {
            return new LocalBackend.Answer(200, boardingPasses(booking, request.body.has("productIdentifierDIDs") ? request.body.getAsJsonArray("productIdentifierDIDs") : null, dataDir).toString());
        }
        return null;
    }

    /** The personal-information consent for the booking [rloc] names recorded: the booking asks for none again (kept for the run). */
    private LocalBackend.Answer piplConsent(JsonObject booking, String rloc) {
        if (!booking.get("bookingReference").getAsString().equalsIgnoreCase(rloc)) {
            return null;
        }
        booking.addProperty("showConsentType", "NONE");
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The local (Korean) consent of the booking recorded: given, the booking asks for its consent page no more (kept for the run). */
    private LocalBackend.Answer recordConsent(JsonObject booking, boolean given) {
        booking.addProperty("requireLocalConsentPage", !given);
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The cabin preferences offered for the cabin booked on the journey's first segment (none for another cabin). */
    private LocalBackend.Answer cabinPreferences(JsonObject booking, String journeyId) throws IOException {
        JsonObject cabins = com.google.gson.JsonParser.parseString(LocalBackend.read(cabinsFile)).getAsJsonObject();
        JsonArray options = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            if (segment.getAsJsonObject().get("journeyId").getAsString().equals(journeyId)) {
                String cabin = segment.getAsJsonObject().getAsJsonObject("transportInfo").get("cabinClass").getAsString();
                options = cabins.has(cabin) ? cabins.getAsJsonArray(cabin) : options;
                break;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("cabinPreferenceOptions", options);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** Each passenger of the booking with the lounge access of each checked-in segment (by member tier). */
    private LocalBackend.Answer loungeEligibility(JsonObject booking) throws IOException {
        JsonObject tiers = com.google.gson.JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/lounge-eligibility/tiers.json"))).getAsJsonObject();
        java.util.Map<String, JsonObject> passengers = new java.util.LinkedHashMap<>();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonObject flight = segment.getAsJsonObject();
            for (JsonElement element : flight.getAsJsonArray("segmentPassengers")) {
                JsonObject passenger = element.getAsJsonObject();
                JsonObject state = cprPassengerSegment(booking, flight.get("segmentId"), passenger.get("passengerId"));
                if (state == null || !state.get("checkedIn").getAsBoolean()) {
                    continue;
                }
                JsonObject entry = passengers.computeIfAbsent(passenger.get("passengerId").getAsString(), id -> {
                    JsonObject created = new JsonObject();
                    created.add("uniqueCustomerId", state.get("cprUniqueCustomerId"));
                    created.add("title", passenger.get("title"));
                    created.add("givenName", passenger.get("givenName"));
                    created.add("familyName", passenger.get("familyName"));
                    created.add("segments", new JsonArray());
                    return created;
                });
                String tier = passenger.has("tierCode") ? passenger.get("tierCode").getAsString() : "";
                JsonObject access = new JsonObject();
                access.add("productIdentifierDID", state.get("cprProductIdentifierDID"));
                access.addProperty("loungeEligibility", tiers.has(tier));
                access.addProperty("departureLounge", tiers.has(tier));
                if (tiers.has(tier)) {
                    access.add("loungeName", tiers.getAsJsonObject(tier).get("loungeName"));
                    access.add("orderDescription", tiers.getAsJsonObject(tier).get("orderDescription"));
                    access.add("numberOfGuests", tiers.getAsJsonObject(tier).get("numberOfGuests"));
                }
                entry.getAsJsonArray("segments").add(access);
            }
        }
        JsonArray list = new JsonArray();
        passengers.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("passengers", list);
        return new LocalBackend.Answer(200, answer.toString());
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

    /** The picked passengers on each segment of the journey, with their kept details and check-in state, without errors. */
    private static LocalBackend.Answer passengers(JsonObject booking, JsonObject body) {
        JsonArray picked = body.has("passengerIds") ? body.getAsJsonArray("passengerIds") : new JsonArray();
        JsonArray passengerSegments = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            if (!segment.getAsJsonObject().get("journeyId").getAsString().equals(LocalBackend.first(body, "journeyId"))) {
                continue;
            }
            for (JsonElement passenger : segment.getAsJsonObject().getAsJsonArray("segmentPassengers")) {
                if (picked.contains(passenger.getAsJsonObject().get("passengerId"))) {
                    JsonObject result = passenger.getAsJsonObject().deepCopy();
                    result.add("errors", new JsonArray());
                    passengerSegments.add(result);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("journeyId", body.get("journeyId"));
        answer.addProperty("lastUpdateTimestamp", System.currentTimeMillis());
        answer.add("passengerSegments", passengerSegments);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /**
     * The travel documents typed in for a passenger (PUT v2/passengerDetails, "travelDocument"): each
     * request segment's primary document becomes the passenger's document on that segment, its dates
     * also split into day, month and year, kept in the booking for the run; a document that is not
     * valid long enough after the flight (data/olss-mobile/v2/passengerDetails/document-validity.json)
     * gets the document check's error.
     */
    private LocalBackend.Answer travelDocuments(JsonObject booking, JsonObject body) throws IOException {
        JsonObject validity = com.google.gson.JsonParser.parseString(LocalBackend.read(validityFile)).getAsJsonObject();
        String passengerId = LocalBackend.first(body, "passengerId");
        JsonArray passengerSegments = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("segments")) {
            JsonObject requested = element.getAsJsonObject();
            JsonObject segment = ManageBookingService.segment(booking, LocalBackend.first(requested, "segmentId"));
            JsonObject passenger = ManageBookingService.passenger(booking, LocalBackend.first(requested, "segmentId"), passengerId);
            if (passenger == null || !requested.has("primarySolleBex")) {
                continue;
            }
            JsonObject document = requested.getAsJsonObject("primarySolleBex").deepCopy();
            splitDate(document, "dateOfExpire", "expiryDate");
            splitDate(document, "dateOfBirth", "birthDate");
            JsonObject documents = new JsonObject();
            documents.add("priSolleBex", document);
            passenger.add("solleBex", documents);
            JsonObject result = passenger.deepCopy();
            result.add("errors", new JsonArray());
            String expiry = LocalBackend.first(document, "dateOfExpire");
            java.time.LocalDate flightDate = java.time.LocalDate.parse(segment.getAsJsonObject("transportInfo").get("flightDate").getAsString());
            if (expiry != null && expiry.matches("\\d{4}-\\d{2}-\\d{2}")
                    && java.time.LocalDate.parse(expiry).isBefore(flightDate.plusMonths(validity.get("minimumValidityMonths").getAsInt()))) {
                result.getAsJsonArray("errors").add(validity.get("error"));
            }
            passengerSegments.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("journeyId", body.get("journeyId"));
        answer.addProperty("isAddTravelDocumentSuccess", false);
        answer.add("passengerSegments", passengerSegments);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** A document's date ("2031-05-20") also as its day, month and year fields ([prefix]Day, Month, Year). */
    private static void splitDate(JsonObject document, String field, String prefix) {
        String date = LocalBackend.first(document, field);
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return;
        }
        document.addProperty(prefix + "Year", date.substring(0, 4));
        document.addProperty(prefix + "Month", date.substring(5, 7));
        document.addProperty(prefix + "Day", date.substring(8, 10));
    }

    /** Checks in the picked passengers on the journey's segments: each in the seat chosen for the flight, else in row 41 in booking order, marked in the kept booking. */
    private LocalBackend.Answer accept(JsonObject booking, JsonObject body) throws IOException {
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
                JsonObject passenger = passengers.get(i).getAsJsonObject();
                JsonObject state = cprPassengerSegment(booking, flight.get("segmentId"), passenger.get("passengerId"));
                if (!picked.contains(passenger.get("passengerId")) || state == null) {
                    continue;
                }
                JsonArray chosen = passenger.has("seat") ? passenger.getAsJsonObject("seat").getAsJsonArray("selectedSeat") : null;
                String seat = chosen != null && chosen.size() > 0 ? chosen.get(0).getAsString() : "41" + (char) ('A' + i);
                if (booking.has("staffBooking") && booking.get("staffBooking").getAsBoolean()) {
                    // A staff passenger is accepted in the booked cabin while the flight has a seat for their place on its list, else stands by.
                    JsonObject load = load(flight);
                    String cabin = flight.getAsJsonObject("transportInfo").get("cabinClass").getAsString();
                    boolean accepted = position(load, cabin, booking) <= seats(load, cabin);
                    state.addProperty("onloadCheckInStatus", accepted ? "CAC" : "CST");
                    state.addProperty("checkInStandBy", !accepted);
                    if (!accepted) {
                        passengerSegments.add(state.deepCopy());
                        continue;
                    }
                }
                state.addProperty("checkedIn", true);
                passenger.addProperty("isCheckedIn", true);
                flight.addProperty("isAllPaxNotCheckedIn", false);
                flight.addProperty("canCancelCheckIn", true);
                state.addProperty("canCheckIn", false);
                state.addProperty("seatNumber", seat);
                if (!state.has("cprProductIdentifierDID")) {
                    state.addProperty("cprProductIdentifierDID", pnr + passenger.get("passengerId").getAsString() + flight.get("segmentId").getAsString());
                    state.add("cprUniqueCustomerId", passenger.get("passengerId"));
                }
                JsonObject result = state.deepCopy();
                result.addProperty("boardingPassCode", bcbp(booking, flight, passenger, seat));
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

    /**
     * A staff booking's standby and upgrade lists (POST onload-regrade/entry-signals and
     * onload-regrade/tracking), for each passenger segment of the request (by product id): the
     * flight's free seats per cabin and the staff already listed for each cabin by priority come from
     * data/olss-mobile/v1/onload-regrade/flights.json; a passenger's place on a cabin's list is one
     * after those listed with the same or a better (lower) priority than the booking's staffPriority.
     * A passenger standing by ("CST", set at acceptance) holds a standby place in the booked cabin; an
     * accepted one ("CAC") with an upgrade requested (regradeAvailable, regradedCabinClass) holds an
     * upgrade place, and is upgraded (place 0, accepted in that cabin) when the cabin has a seat for it.
     */
    private LocalBackend.Answer onloadRegrade(JsonObject booking, JsonObject body, boolean tracking) throws IOException {
        JsonArray segments = new JsonArray();
        JsonArray trackers = new JsonArray();
        JsonArray availability = new JsonArray();
        for (JsonElement element : body.has("passengerSegments") ? body.getAsJsonArray("passengerSegments") : new JsonArray()) {
            JsonElement did = element.getAsJsonObject().get("productIdentifierDID");
            for (JsonElement segment : booking.getAsJsonArray("segments")) {
                JsonObject flight = segment.getAsJsonObject();
                for (JsonElement passenger : flight.getAsJsonArray("segmentPassengers")) {
                    JsonObject state = cprPassengerSegment(booking, flight.get("segmentId"), passenger.getAsJsonObject().get("passengerId"));
                    if (state == null || !did.equals(state.get("cprProductIdentifierDID")) || !state.has("onloadCheckInStatus")) {
                        continue;
                    }
                    JsonObject load = load(flight);
                    String status = state.get("onloadCheckInStatus").getAsString();
                    String booked = flight.getAsJsonObject("transportInfo").get("cabinClass").getAsString();
                    String requested = state.has("regradedCabinClass") ? state.get("regradedCabinClass").getAsString() : "";
                    boolean upgrade = "CAC".equals(status) && state.has("regradeAvailable") && state.get("regradeAvailable").getAsBoolean() && !requested.isEmpty();
                    int upgradePlace = upgrade && position(load, requested, booking) > seats(load, requested) ? position(load, requested, booking) : 0;
                    JsonObject signal = new JsonObject();
                    signal.add("productIdentifierDID", did);
                    signal.add("uniqueCustomerId", state.get("cprUniqueCustomerId"));
                    signal.addProperty("countdownMinutes", "0");
                    signal.addProperty("regradeAvailable", upgradePlace > 0);
                    signal.addProperty("checkInStatus", status);
                    segments.add(signal);
                    JsonObject onload = new JsonObject();
                    onload.addProperty("position", "CST".equals(status) ? position(load, booked, booking) : 0);
                    onload.addProperty("availability", seats(load, booked));
                    JsonObject regrade = new JsonObject();
                    regrade.addProperty("position", upgradePlace);
                    JsonObject tracker = new JsonObject();
                    tracker.add("uniqueCustomerId", state.get("cprUniqueCustomerId"));
                    tracker.add("productIdentifierDID", did);
                    tracker.add("onload", onload);
                    tracker.add("regrade", regrade);
                    tracker.addProperty("acceptStatus", status);
                    tracker.add("seat", state.get("seatNumber"));
                    tracker.addProperty("acceptCabin", upgrade && upgradePlace == 0 ? requested : booked);
                    tracker.addProperty("countdownTime", 0);
                    trackers.add(tracker);
                    if (availability.size() == 0) {
                        for (java.util.Map.Entry<String, JsonElement> cabin : load.getAsJsonObject("seatsAvailable").entrySet()) {
                            JsonObject seats = new JsonObject();
                            seats.addProperty("cabin", cabin.getKey());
                            seats.add("availability", cabin.getValue());
                            availability.add(seats);
                        }
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        if (tracking) {
            answer.add("onloadTrackers", trackers);
            answer.add("availabilityByCabin", availability);
            answer.addProperty("lastUpdateTime", java.time.LocalTime.now().withNano(0).toString());
        } else {
            answer.add("passengerSegments", segments);
        }
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The standby and upgrade data of a flight (data/olss-mobile/v1/onload-regrade/flights.json, by "CX251/2027-01-20"); none listed and no seats when it has none. */
    private JsonObject load(JsonObject flight) throws IOException {
        JsonObject flights = com.google.gson.JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/onload-regrade/flights.json"))).getAsJsonObject();
        String key = flight.get("operateCompany").getAsString() + flight.get("operateSegmentNo").getAsString() + "/" + flight.getAsJsonObject("transportInfo").get("flightDate").getAsString();
        JsonObject load = flights.has(key) ? flights.getAsJsonObject(key) : new JsonObject();
        if (!load.has("seatsAvailable")) {
            load.add("seatsAvailable", new JsonObject());
        }
        if (!load.has("listed")) {
            load.add("listed", new JsonObject());
        }
        return load;
    }

    /** The free seats of [cabin] on a flight's [load]. */
    private static int seats(JsonObject load, String cabin) {
        JsonObject seats = load.getAsJsonObject("seatsAvailable");
        return seats.has(cabin) ? seats.get(cabin).getAsInt() : 0;
    }

    /** The booking's place on the list of [cabin]: one after the staff listed with the same or a better (lower) priority. */
    private static int position(JsonObject load, String cabin, JsonObject booking) {
        int priority = booking.has("staffPriority") ? Integer.parseInt(booking.get("staffPriority").getAsString().trim()) : Integer.MAX_VALUE;
        int place = 1;
        JsonObject listed = load.getAsJsonObject("listed");
        for (JsonElement other : listed.has(cabin) ? listed.getAsJsonArray(cabin) : new JsonArray()) {
            place += other.getAsInt() <= priority ? 1 : 0;
        }
        return place;
    }

    /** The contact details typed in for a passenger (PUT v2/passengerDetails, "contactInfo"), kept on each of the passenger's segments. */
    private static LocalBackend.Answer contactDetails(JsonObject booking, JsonObject body) {
        String passengerId = LocalBackend.first(body, "passengerId");
        JsonArray passengerSegments = new JsonArray();
        for (JsonObject passenger : ManageBookingService.passengers(booking, passengerId)) {
            passenger.add("contactInfo", body.get("contactInfo"));
            passenger.add("emrContactInfo", body.get("emrContactInfo"));
            JsonObject result = passenger.deepCopy();
            result.add("errors", new JsonArray());
            passengerSegments.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("journeyId", body.get("journeyId"));
        answer.add("passengerSegments", passengerSegments);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /**
     * Cancels the check-in of the picked passengers on the journey's segments: no longer checked in,
     * seat and boarding pass dropped, open to check-in again; a segment keeps its cancel entry while
     * someone on it is still checked in. Answers the journey with its segments and those passengers.
     */
    private static LocalBackend.Answer cancelCheckIn(JsonObject booking, JsonObject body) {
        String journeyId = LocalBackend.first(body, "journeyId");
        JsonArray picked = body.has("passengerIds") ? body.getAsJsonArray("passengerIds") : new JsonArray();
        JsonArray segments = new JsonArray();
        java.util.Map<String, JsonObject> passengers = new java.util.LinkedHashMap<>();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonObject flight = segment.getAsJsonObject();
            if (!flight.get("journeyId").getAsString().equals(journeyId)) {
                continue;
            }
            boolean stillCheckedIn = false;
            for (JsonElement element : flight.getAsJsonArray("segmentPassengers")) {
                JsonObject passenger = element.getAsJsonObject();
                JsonObject state = cprPassengerSegment(booking, flight.get("segmentId"), passenger.get("passengerId"));
                if (state == null) {
                    continue;
                }
                if (picked.contains(passenger.get("passengerId"))) {
                    state.addProperty("checkedIn", false);
                    passenger.addProperty("isCheckedIn", false);
                    state.addProperty("canCheckIn", true);
                    state.remove("seatNumber");
                    JsonObject cancelled = new JsonObject();
                    cancelled.add("passengerId", passenger.get("passengerId"));
                    cancelled.add("title", passenger.get("title"));
                    cancelled.add("givenName", passenger.get("givenName"));
                    cancelled.add("familyName", passenger.get("familyName"));
                    cancelled.add("passengerType", passenger.get("passengerType"));
                    passengers.put(passenger.get("passengerId").getAsString(), cancelled);
                }
                stillCheckedIn |= state.get("checkedIn").getAsBoolean();
            }
            flight.addProperty("canCancelCheckIn", stillCheckedIn);
            flight.addProperty("isAllPaxNotCheckedIn", !stillCheckedIn);
            JsonObject od = flight.getAsJsonObject("odPair");
            JsonObject cancelledSegment = new JsonObject();
            cancelledSegment.add("segmentId", flight.get("segmentId"));
            cancelledSegment.add("originPort", od.getAsJsonObject("origin").get("code"));
            cancelledSegment.add("destPort", od.getAsJsonObject("destination").get("code"));
            cancelledSegment.add("flightDate", flight.getAsJsonObject("transportInfo").get("flightDate"));
            cancelledSegment.add("displayDepartureTime", flight.getAsJsonObject("transportInfo").get("displayDepartureTime"));
            cancelledSegment.add("displayArrivalTime", flight.getAsJsonObject("transportInfo").get("displayArrivalTime"));
            segments.add(cancelledSegment);
        }
        JsonArray list = new JsonArray();
        passengers.values().forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("journeyId", journeyId);
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("segments", segments);
        answer.add("passengers", list);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /**
     * Boarding passes sent by email or SMS (POST v1/mbp/email, mbp/sms): each request entry's
     * passenger (by unique customer id) must hold a boarding pass on the journey, else the service's
     * error (data/olss-mobile/v1/mbp/no-boarding-pass.json).
     */
    private LocalBackend.Answer sendBoardingPasses(JsonObject booking, JsonObject body, String list) throws IOException {
        JsonArray ids = new JsonArray();
        for (JsonElement entry : body.has(list) ? body.getAsJsonArray(list) : new JsonArray()) {
            JsonElement id = entry.getAsJsonObject().get("uniqueCustomerId");
            boolean issued = false;
            for (JsonElement journey : booking.getAsJsonArray("cprJourneys")) {
                for (JsonElement state : journey.getAsJsonObject().getAsJsonArray("passengerSegments")) {
                    issued |= journey.getAsJsonObject().get("journeyId").getAsString().equals(LocalBackend.first(body, "journeyId"))
                            && id != null && id.equals(state.getAsJsonObject().get("cprUniqueCustomerId")) && state.getAsJsonObject().get("checkedIn").getAsBoolean();
                }
            }
            if (!issued) {
                return new LocalBackend.Answer(400, LocalBackend.read(new File(dataDir, "olss-mobile/v1/mbp/no-boarding-pass.json")));
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.addProperty("success", true);
        answer.add("uniqueCustomerIds", ids);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /**
     * The boarding guide of the booking (POST v1/boarding-guide): each flight with its scheduled
     * times and date, its airports' terminals, its departure airport's check-in aisle and gate and
     * its deadlines (minutes before departure), from
     * data/olss-mobile/v1/boarding-guide/airports.json; the next step is online check-in while no
     * one on the flight is checked in, else getting ready for the flight; each passenger with their
     * check-in state, seat and boarding pass.
     */
    private LocalBackend.Answer boardingGuide(JsonObject booking) throws IOException {
        JsonObject guide = airportGuide(dataDir);
        JsonArray segments = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("segments")) {
            JsonObject flight = element.getAsJsonObject();
            JsonObject od = flight.getAsJsonObject("odPair");
            JsonObject transport = flight.getAsJsonObject("transportInfo");
            String port = od.getAsJsonObject("origin").get("code").getAsString();
            JsonObject airport = airport(guide, port);
            java.time.OffsetDateTime departs = java.time.OffsetDateTime.parse(transport.get("flightDateTime").getAsString());
            JsonObject departure = new JsonObject();
            departure.addProperty("port", port);
            departure.add("cityName", od.get("originCity"));
            departure.add("checkinAisle", airport.get("checkinAisle"));
            departure.add("gate", airport.get("gate"));
            departure.add("terminal", airport.get("terminal"));
            departure.add("displayTime", transport.get("displayDepartureTime"));
            departure.add("timeDisplay", display("time", transport.get("displayDepartureTime"), null));
            departure.add("dateDisplay", display("date", transport.get("displayFlightDate"), null));
            JsonObject arrival = new JsonObject();
            arrival.add("port", od.getAsJsonObject("destination").get("code"));
            arrival.add("cityName", od.get("destinationCity"));
            arrival.add("terminal", airport(guide, od.getAsJsonObject("destination").get("code").getAsString()).get("terminal"));
            arrival.add("displayTime", transport.get("displayArrivalTime"));
            long days = java.time.temporal.ChronoUnit.DAYS.between(departs.toLocalDate(), java.time.OffsetDateTime.parse(transport.get("flightArrivalDateTime").getAsString()).toLocalDate());
            arrival.add("timeDisplay", display("time", transport.get("displayArrivalTime"), days > 0 ? "+" + days : ""));
            JsonObject deadlines = new JsonObject();
            for (String deadline : new String[] {"arrivingAtAirport", "zendeBexOpen", "zendeBexClosure", "boarding", "gateClosure"}) {
                int minutes = airport.has(deadline) ? airport.get(deadline).getAsInt() : 0;
                JsonObject time = new JsonObject();
                time.addProperty("display", departs.minusMinutes(minutes).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")));
                time.addProperty("scheduleGMT", departs.minusMinutes(minutes).withOffsetSameInstant(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                time.addProperty("threshold", minutes);
                deadlines.add(deadline, time);
            }
            JsonArray passengers = new JsonArray();
            boolean anyCheckedIn = false;
            for (JsonElement p : flight.getAsJsonArray("segmentPassengers")) {
                JsonObject passenger = p.getAsJsonObject();
                JsonObject state = cprPassengerSegment(booking, flight.get("segmentId"), passenger.get("passengerId"));
                boolean checkedIn = state != null && state.get("checkedIn").getAsBoolean();
                anyCheckedIn |= checkedIn;
                JsonObject entry = new JsonObject();
                entry.add("passengerId", passenger.get("passengerId"));
                entry.add("title", passenger.get("title"));
                entry.add("firstName", passenger.get("givenName"));
                entry.add("lastName", passenger.get("familyName"));
                entry.add("displayName", passenger.get("displayName"));
                entry.add("memberTier", passenger.get("tierCode"));
                entry.addProperty("checkedIn", checkedIn);
                entry.addProperty("postCheckIn", checkedIn);
                entry.addProperty("canCheckIn", !checkedIn);
                if (checkedIn) {
                    String seat = state.has("seatNumber") ? state.get("seatNumber").getAsString() : null;
                    entry.addProperty("seat", seat);
                    JsonObject pass = new JsonObject();
                    String code = bcbp(booking, flight, passenger, seat);
                    pass.addProperty("barCodeString", code);
                    pass.addProperty("boardingPassCode", code);
                    pass.add("did", state.get("cprProductIdentifierDID"));
                    entry.add("boardingPass", pass);
                }
                passengers.add(entry);
            }
            String action = anyCheckedIn ? "1" : "0";
            JsonObject upcoming = new JsonObject();
            upcoming.addProperty("action", action);
            upcoming.add("description", guide.getAsJsonObject("actions").get(action));
            JsonObject segment = new JsonObject();
            segment.add("journeyId", flight.get("journeyId"));
            segment.add("segmentId", flight.get("segmentId"));
            segment.add("cabinClass", transport.get("cabinClass"));
            segment.add("carrierCode", flight.get("operateCompany"));
            segment.add("flightNumber", flight.get("operateSegmentNo"));
            segment.add("flightDate", transport.get("flightDate"));
            segment.add("status", flight.get("status"));
            segment.add("upcomingAction", upcoming);
            segment.add("departure", departure);
            segment.add("arrival", arrival);
            segment.add("deadlines", deadlines);
            segment.add("passengers", passengers);
            segments.add(segment);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("segments", segments);
        return new LocalBackend.Answer(200, answer.toString());
    }

    /** The airports' boarding data: data/olss-mobile/v1/boarding-guide/airports.json. */
    private static JsonObject airportGuide(File dataDir) throws IOException {
        return com.google.gson.JsonParser.parseString(LocalBackend.read(new File(dataDir, "olss-mobile/v1/boarding-guide/airports.json"))).getAsJsonObject();
    }

    /** An airport's entry in the boarding data (empty when it has none). */
    private static JsonObject airport(JsonObject guide, String port) {
        JsonObject airports = guide.getAsJsonObject("airports");
        return airports.has(port) ? airports.getAsJsonObject(port) : new JsonObject();
    }

    /** A scheduled time or date as the boarding guide shows it (on time: black), with the arrival's day difference. */
    private static JsonObject display(String name, JsonElement value, String diff) {
        JsonObject display = new JsonObject();
        display.add(name, value);
        display.addProperty("isBlack", true);
        if (diff != null) {
            display.addProperty("diff", diff);
        }
        return display;
    }

    /** The check-in state of a passenger on a segment (the booking's cprJourneys); null when none. */
    private static JsonObject cprPassengerSegment(JsonObject booking, JsonElement segmentId, JsonElement passengerId) {
        for (JsonElement journey : booking.getAsJsonArray("cprJourneys")) {
            for (JsonElement element : journey.getAsJsonObject().getAsJsonArray("passengerSegments")) {
                JsonObject state = element.getAsJsonObject();
                if (state.get("segmentId").equals(segmentId) && state.get("passengerId").equals(passengerId)) {
                    return state;
                }
            }
        }
        return null;
    }

    /** The boarding pass's bar code (IATA BCBP, one leg) of a passenger on a flight. */
    private static String bcbp(JsonObject booking, JsonObject flight, JsonObject passenger, String seat) {
        JsonObject od = flight.getAsJsonObject("odPair");
        String name = passenger.get("familyName").getAsString() + "/" + passenger.get("givenName").getAsString().replace(" ", "");
        return String.format("M1%-20sE%-7s%s%s%-3s%-5s%03d%s%-4s%05d", name, booking.get("bookingReference").getAsString(),
                od.getAsJsonObject("origin").get("code").getAsString(), od.getAsJsonObject("destination").get("code").getAsString(),
                flight.get("operateCompany").getAsString(), flight.get("operateSegmentNo").getAsString(),
                java.time.LocalDate.parse(flight.getAsJsonObject("transportInfo").get("flightDate").getAsString()).getDayOfYear(),
                flight.getAsJsonObject("transportInfo").get("cabinClass").getAsString(), seat == null ? "" : seat, Integer.parseInt(passenger.get("passengerId").getAsString()));
    }

    /**
     * The boarding passes of the booking's checked-in passengers (those whose DID is in [dids] when
     * given), a flight per segment, its times as the passes read them ("ddMMMyyyy HH:mm"); the
     * departure airport's terminal, gate and boarding time and the cabin's boarding group from
     * data/olss-mobile/v1/boarding-guide/airports.json, each pass with its security number (the
     * passenger's check-in sequence, as in the bar code).
     */
    static JsonObject boardingPasses(JsonObject booking, JsonArray dids, File dataDir) throws IOException {
        JsonObject guide = airportGuide(dataDir);
        JsonArray flights = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("segments")) {
            JsonObject flight = segment.getAsJsonObject();
            JsonArray passes = new JsonArray();
            for (JsonElement element : flight.getAsJsonArray("segmentPassengers")) {
                JsonObject passenger = element.getAsJsonObject();
                JsonObject state = cprPassengerSegment(booking, flight.get("segmentId"), passenger.get("passengerId"));
                if (state == null || !state.get("checkedIn").getAsBoolean() || dids != null && !dids.contains(state.get("cprProductIdentifierDID"))) {
                    continue;
                }
                String seat = state.has("seatNumber") ? state.get("seatNumber").getAsString() : null;
                JsonObject pass = new JsonObject();
                pass.add("title", passenger.get("title"));
                pass.add("givenName", passenger.get("givenName"));
                pass.add("familyName", passenger.get("familyName"));
                pass.addProperty("seatNum", seat);
                pass.add("uniqueCustomerId", state.get("cprUniqueCustomerId"));
                pass.add("productIdentifierDID", state.get("cprProductIdentifierDID"));
                pass.add("cabinClass", flight.getAsJsonObject("transportInfo").get("cabinClass"));
                pass.addProperty("securityNumber", String.format("%03d", Integer.parseInt(passenger.get("passengerId").getAsString())));
                String code = bcbp(booking, flight, passenger, seat);
                pass.addProperty("barCodeString", code);
                pass.addProperty("boardingPassCode", code);
                passes.add(pass);
            }
            if (passes.size() == 0) {
                continue;
            }
            JsonObject od = flight.getAsJsonObject("odPair");
            JsonObject transport = flight.getAsJsonObject("transportInfo");
            JsonObject model = new JsonObject();
            model.add("rloc", booking.get("bookingReference"));
            model.add("journeyId", flight.get("journeyId"));
            model.add("bookingToken", booking.get("bookingToken"));
            model.add("originPort", od.getAsJsonObject("origin").get("code"));
            model.add("destPort", od.getAsJsonObject("destination").get("code"));
            model.add("operateCompany", flight.get("operateCompany"));
            model.add("operateFlightNumber", flight.get("operateSegmentNo"));
            model.add("marketingCompany", flight.get("marketCompany"));
            model.add("marketFlightNumber", flight.get("marketSegmentNo"));
            model.addProperty("departureTime", passTime(transport.get("flightDateTime")));
            model.addProperty("arrivalTime", passTime(transport.get("flightArrivalDateTime")));
            String port = od.getAsJsonObject("origin").get("code").getAsString();
            JsonObject airport = airport(guide, port);
            model.add("originTerminal", airport.get("terminal"));
            model.add("originShortTerminal", airport.get("shortTerminal"));
            model.add("boardingGate", airport.get("gate"));
            if (airport.has("boarding")) {
                java.time.OffsetDateTime departs = java.time.OffsetDateTime.parse(transport.get("flightDateTime").getAsString());
                model.addProperty("boardingTime", departs.minusMinutes(airport.get("boarding").getAsInt()).format(java.time.format.DateTimeFormatter.ofPattern("ddMMMyyyy HH:mm", java.util.Locale.US)));
            }
            model.add("boardingGroupZone", guide.getAsJsonObject("boardingGroups").get(transport.get("cabinClass").getAsString()));
            model.add("passengers", passes);
            flights.add(model);
        }
        JsonObject answer = new JsonObject();
        answer.add("bookingToken", booking.get("bookingToken"));
        answer.add("flights", flights);
        return answer;
    }

    /** A booking's local date-time ("2027-01-20T23:55:00+08:00") as a boarding pass gives it ("20Jan2027 23:55"). */
    private static String passTime(JsonElement dateTime) {
        return java.time.OffsetDateTime.parse(dateTime.getAsString()).format(java.time.format.DateTimeFormatter.ofPattern("ddMMMyyyy HH:mm", java.util.Locale.US));
    }
}
